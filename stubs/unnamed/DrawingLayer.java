// Stand-in for Lottie's BaseLayer as shape contents hold it.
package unnamed;

public class DrawingLayer {
}
