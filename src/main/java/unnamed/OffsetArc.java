package unnamed;

/** An arrow-like arc of the tutorial overlay (kind 15) drawn from startOffset to endOffset up to progress. */
public class OffsetArc {
    public final byte kind;
    public float strokeWidth;
    public float capLength;
    public int color;
    public int alpha;
    public float width;
    public float height;
    public float progress;
    public float endOffset;
    public float startOffset;

    public OffsetArc(byte kind) {
        this.kind = kind;
    }
}
