/*
 * Wraps a value behind the Resource interface, with kind choosing how recycle, getResourceClass,
 * get and getSize treat it. The byte-array and single-object constructors fix the kind and reject
 * null. The two-argument constructor accepts any kind and value without checks, so a value that
 * does not match its kind throws ClassCastException when get or getSize casts it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

// kind: 0 animated drawable, 1 byte array, 2 any object, anything else a bitmap.
public final class ResourceWrapper implements Resource {
    public final byte kind;
    public final Object value;

    public ResourceWrapper(byte[] bytes) {
        this.kind = 1;
        Checks.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    /**
     * Kinds other than 1 and 2 can be set only through this constructor.
     */
    public ResourceWrapper(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    private void notifyChanged() {
    }

    private void releaseAll() {
    }

    private void resetState() {
    }

    public ResourceWrapper(Object value) {
        this.kind = 2;
        Checks.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public void recycle() {
        // Only the animated drawable has anything to stop, so other kinds are left untouched.
        switch (kind) {
            case 0:
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) value;
                drawable.stop();
                drawable.clearAnimationCallbacks();
                break;
        }
    }

    @Override
    public Class getResourceClass() {
        switch (kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Kind 2 reports the runtime class of the wrapped object instead of a fixed type.
                return value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public Object get() {
        byte k = this.kind;
        Object obj = this.value;
        switch (k) {
            case 0:
                return (AnimatedImageDrawable) obj;
            case 1:
                return (byte[]) obj;
            case 2:
                return obj;
            default:
                return (Bitmap) obj;
        }
    }

    @Override
    public int getSize() {
        byte k = this.kind;
        Object obj = this.value;
        switch (k) {
            case 0: {
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) obj;
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // The size is estimated from the intrinsic dimensions. For example, 100 by 50
                // gives 5000, which is doubled to 10000 and then multiplied by the count
                // StatsLogger.bytesPerPixel returns for ARGB_8888.
                int byteCount = (width * height) << 1;
                int ds = StatsLogger.bytesPerPixel(Bitmap.Config.ARGB_8888);
                return (byteCount * ds);
            }
            case 1:
                return ((byte[]) obj).length;
            case 2:
                // An arbitrary object counts as size 1, whatever its contents.
                return 1;
            default:
                return StatsLogger.bitmapByteSize((Bitmap) obj);
        }
    }
}
