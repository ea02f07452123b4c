/*
 * Wraps a required Drawable for caching. Kind 0 treats it as an r93 backed by frame-decoder state,
 * and every other kind treats it as a plain drawable. get hands out a fresh drawable when the
 * original has a ConstantState, getSize estimates bytes held, a() prepares bitmaps for drawing,
 * and b() tears down kind-0 decoder state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements q46, pt3 {
    public final byte kind;
    public final Drawable drawable;

    public DrawableResource(Drawable obj, byte b) {
        this.kind = b;
        my8.c(obj, "Argument must not be null");
        this.drawable = obj;
    }

    private final void resetState() {
    }

    @Override
    public final Class<?> c() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            case 0:
                return r93.class;
            default:
                return drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // newDrawable builds a separate instance from the shared constant state, so callers don't
        // share mutable drawable state. A drawable without a ConstantState is returned itself.
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            case 0:
                w93 state = (w93) ((r93) drawable).a.b;
                kx6 decoder = state.a_2;
                int i = state.n;
                int length = decoder.d.limit();
                int length2 = decoder.i.length + length;
                int length3 = decoder.j.length;
                return length2 + (length3 << 2) + i;
            default:
                int intrinsicWidth = drawable.getIntrinsicWidth();
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public final void a() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            case 0:
                ((w93) ((r93) drawable).a.b).l.prepareToDraw();
                break;
            default:
                // The default kind still checks for r93, so a wrapper built with another kind byte
                // around an r93 also prepares its frame bitmap.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof r93) {
                    ((w93) ((r93) drawable).a.b).l.prepareToDraw();
                }
                break;
        }
    }

    @Override
    public final void b() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            // Tears down in order: it stops the drawable, clears state.c, hands the current bitmap
            // to state.e.h, then passes each non-null target to requests.b and nulls it. It then
            // returns the decoder's arrays and bitmap to the provider before dropping references
            // and setting state.j.
            case 0:
                r93 gifDrawable = (r93) drawable;
                gifDrawable.stop();
                gifDrawable.d = true;
                w93 state = (w93) gifDrawable.a.b;
                w36 requests = state.d;
                state.c.clear();
                Bitmap bitmap = state.l;
                if (bitmap != null) {
                    state.e.h(bitmap);
                    state.l = null;
                }
                state.f = false;
                v93 target = state.i;
                if (target != null) {
                    requests.b(target);
                    state.i = null;
                }
                v93 nextTarget = state.k;
                if (nextTarget != null) {
                    requests.b(nextTarget);
                    state.k = null;
                }
                v93 pendingTarget = state.m;
                if (pendingTarget != null) {
                    requests.b(pendingTarget);
                    state.m = null;
                }
                kx6 decoder = state.a_2;
                jo provider = decoder.c;
                decoder.l = null;
                // Each byte[] or int[] goes back through pool.y only when provider.c is non-null.
                // Otherwise the reference is simply dropped.
                byte[] block = decoder.i;
                if (block != null) {
                    fd5 pool = (fd5) provider.c;
                    if (pool != null) {
                        pool.y(block);
                    }
                }
                int[] pixels = decoder.j;
                if (pixels != null) {
                    fd5 pool = (fd5) provider.c;
                    if (pool != null) {
                        pool.y(pixels);
                    }
                }
                Bitmap previousBitmap = decoder.m;
                if (previousBitmap != null) {
                    ((t80) provider.b).h(previousBitmap);
                }
                decoder.m = null;
                decoder.d = null;
                decoder.s = null;
                byte[] data = decoder.e;
                if (data != null) {
                    fd5 pool = (fd5) provider.c;
                    if (pool != null) {
                        pool.y(data);
                    }
                }
                state.j = true;
                break;
            default:
                break;
        }
    }
}
