// Stand-in for a renamed library class that the code names DownsampleStrategy.
package unnamed;

public abstract class DownsampleStrategy {
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int destWidth, int destHeight);

    public abstract int getSampleSizeRounding(int sourceWidth, int sourceHeight, int destWidth, int destHeight);
}
