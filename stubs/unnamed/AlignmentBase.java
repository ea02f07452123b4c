// Stand-in for the renamed library class AlignmentBase, with the members that its callers use. The shrinker merged
// several base classes into it: the measurement components' base holds the measurement app (owner); the billing
// helper's base holds its context and kind.
package unnamed;

public class AlignmentBase {
    public Object owner;
    public Object context;
    public byte kind;
    // the protobuf output stream's writer adapter (TaggedDispatcher kind 16)
    public Object wrapper;

    public AlignmentBase() {
    }

    public AlignmentBase(Object app) {
        this.owner = app;
    }

    public AlignmentBase(Object context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    // As protobuf's output stream: the field writer that writes through it, and the bytes written so far.
    public Object fieldWriter;
    public final java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    // Base-128 varint, low groups first.
    public void writeUInt32(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
    }

    // As an object pool's factory (TypedFactory): makes a new pooled object; each kind gives its own.
    public Object createInstance() {
        throw new UnsupportedOperationException();
    }

    // As the animated PNG decoder's stream reader (BinaryReader): reads from the input stream it wraps, held in context.
    public int read(byte[] buffer, int offset, int length) throws java.io.IOException {
        return ((java.io.InputStream) context).read(buffer, offset, length);
    }

    // As the drawing base of StrokeArcDrawable: the paint it strokes with, and its draw step (the base draws nothing).
    public Object value;

    public void draw(android.graphics.Canvas canvas) {
    }

    // As a window insets animation callback (WindowInsetsAnimationCompat.Callback, ViewTranslationCallback): its
    // dispatch mode in kind; the steps of an insets animation, which the base lets pass unchanged.
    public AlignmentBase(byte dispatchMode, boolean unused) {
        this.kind = dispatchMode;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public void onStart(InsetsAnimation animation) {
    }

    public InsetsCompat onProgress(InsetsCompat insets, java.util.List runningAnimations) {
        return insets;
    }

    public TaggedHolder onEnd(InsetsAnimation animation, TaggedHolder insets) {
        return insets;
    }
}
