// Stand-in for Lottie's composition as the renamed library hands it on, with the members that its callers use.
package unnamed;

public class CompositionHolder {
    // The Lottie composition parsed by the real library (LottieParser).
    public com.airbnb.lottie.LottieComposition composition;
}
