// Stand-in for the renamed library class CompositionHolder, with the members that its callers use.
package unnamed;

public class CompositionHolder {
    // The Lottie composition parsed by the real library (LottieParser).
    public com.airbnb.lottie.LottieComposition composition;
}
