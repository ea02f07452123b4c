package unnamed;

/** A ring of the tutorial overlay (kind 15) drawn up to progress, of the given radius and stroke. */
public class RadiusArc {
    public final byte kind;
    public float radius;
    public float strokeWidth;
    public int color;
    public int alpha;
    public float strokeAlpha;
    public float progress;
    public int flags;
    public float margin;

    public RadiusArc(byte kind) {
        this.kind = kind;
    }
}
