// Stand-in for the renamed downsample strategy of the image loader.
package unnamed;

public abstract class DownsampleStrategy {
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int destWidth, int destHeight);

    public abstract int getSampleSizeRounding(int sourceWidth, int sourceHeight, int destWidth, int destHeight);
}
