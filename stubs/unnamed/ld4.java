// Stand-in for the renamed library class ld4, with the members that its callers use.
package unnamed;

public class ld4 {
    // The Lottie composition parsed by the real library (LottieParser).
    public com.airbnb.lottie.LottieComposition composition;
}
