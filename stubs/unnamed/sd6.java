// Stand-in for Lottie's ScaleXY as the shrinker renamed it; the members the code calls are not written yet.
package unnamed;

public class sd6 {
}
