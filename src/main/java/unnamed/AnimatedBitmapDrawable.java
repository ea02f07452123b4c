/*
 * Draws an animation through one reusable bitmap that an AnimationState fills with frames, and a
 * matrix scales that bitmap onto the bounds. setBounds picks a power-of-two sample size, posts it
 * to the state's handler and reallocates the bitmap at the reduced size, while draw only blits
 * that bitmap. Adding and removing the renderer are posted to the state's handler, but the loop is
 * started or stopped from the caller's thread. Callbacks met in setVisible are kept weakly, so
 * several views showing this drawable are all invalidated, and visibility starts and stops the
 * loop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public final class AnimatedBitmapDrawable extends Drawable implements Animatable {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The only constructor sets this to true, so setVisible drives the loop and the first branches
     * in startAnimation and stopAnimation are the ones taken.
     */
    public final boolean autoStart;
    /**
     * Frame buffer read by draw. It stays null until setBounds allocates it and is replaced when
     * the sample size changes.
     */
    public Bitmap bitmap;
    public final AnimationState animState;
    /**
     * Weak references to the callbacks met in setVisible, so views that drop this drawable can
     * still be collected. Dead references are pruned there.
     */
    public final HashSet callbackRefs;
    // Told when the animation has played all its loops (DrawableTarget.onDrawableLoaded, on the main thread).
    public final HashSet listeners = new HashSet();
    public final MessageSender redrawHandler;
    public final TaskRunnable6 invalidator;
    public final Paint paint;
    public final HashSet pendingRefs;
    /**
     * Clears no flags and turns on anti-aliasing and bitmap filtering during draw, which smooths
     * the downsampled bitmap as the matrix scales it up.
     */
    public final PaintFlagsDrawFilter drawFilter;
    public final Matrix matrix;

    public AnimatedBitmapDrawable(ActionHandler2 decoderState) {
        this.autoStart = true;
        this.pendingRefs = new HashSet();
        this.callbackRefs = new HashSet();
        this.paint = new Paint();
        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.matrix = new Matrix();
        this.redrawHandler = new MessageSender(this, Looper.getMainLooper(), (byte) 3);
        this.invalidator = new TaskRunnable6(this, (byte) 18);
        this.paint.setAntiAlias(true);
        this.animState = new AnimationState(decoderState, this);
    }

    public final void startAnimation() {
        AnimationState state = this.animState;
        // Posted so the renderer is added on the state's handler thread, in order with the work
        // already queued there.
        state.handler.post(() -> state.addRenderer(this));
        if (this.autoStart) {
            state.startLoop();
        } else if (!state.isRunningLoop()) {
            state.startLoop();
        }
    }

    public final void stopAnimation() {
        AnimationState state = this.animState;
        state.handler.post(() -> state.removeRenderer(this));
        if (this.autoStart) {
            state.stopLoop();
        }
        else {
            state.handler.post(state::stopLoop);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn before setBounds has created a bitmap or after that bitmap was
        // recycled.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            canvas.setDrawFilter(this.drawFilter);
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        try {
            // Any exception from frameBounds reports an intrinsic size of 0 instead of failing
            // layout.
            return this.animState.frameBounds().height();
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        try {
            return this.animState.frameBounds().width();
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void invalidateSelf() {
        super.invalidateSelf();
        // Iterates over a copy of the set. It skips the callback that super.invalidateSelf already
        // reached, so that callback is not told twice.
        for (WeakReference reference : new HashSet<WeakReference>(this.callbackRefs)) {
            Drawable.Callback callback = (Drawable.Callback) reference.get();
            if (callback != null && callback != super.getCallback()) {
                callback.invalidateDrawable(this);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        return this.animState.isRunningLoop();
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
        AnimationState state = this.animState;
        // Sample size before this call. setSampleSize runs later on the handler, so the state
        // still holds this old value when the bitmap check below runs.
        int i5 = state.sampleSize;
        int width = getBounds().width();
        int height = getBounds().height();
        Handler handler = state.handler;
        int i6 = 1;
        // A zero width or height keeps the sample size at 1 and avoids dividing by zero.
        if (!(width == 0 || height == 0)) {
            // Largest power-of-two sample size that still covers the bounds
            int min = Math.min(state.frameBounds().width() / width, state.frameBounds().height() / height);
            // Doubles while the next power of two still fits in min. A 1000x800 frame on 240x200
            // bounds gives min 4 and sample 4; on 300x300 bounds min is 2 and the sample is 2.
            while (i6 <= min >> 1) {
                i6 *= 2;
            }
        }
        if (i6 != state.sampleSize) {
            // Records whether the loop was running and drops a queued frame step before posting
            // the new size, so setSampleSize can resume the loop.
            boolean isRunningLoop = state.isRunningLoop();
            handler.removeCallbacks(state.frameRunnable);
            final int sample = i6;
            handler.post(() -> state.setSampleSize(sample, isRunningLoop));
        }
        // Scale is bounds times sample over frame size. With frame width 1000, bounds 240 and
        // sample 4, the bitmap is 250 pixels wide and scales by 0.96 back to 240.
        float width2 = (((float) getBounds().width()) * 1.0f) * ((float) i6);
        float width3 = (width2 / ((float) state.frameBounds().width()));
        float height2 = getBounds().height() * 1.0f * ((float) i6);
        this.matrix.setScale(width3, (height2 / ((float) state.frameBounds().height())));
        // The bitmap is the frame divided by the sample, rounded down. It is reallocated only when
        // the sample differs from the value held at entry.
        if (i6 != i5) {
            this.bitmap = Bitmap.createBitmap(state.frameBounds().width() / i6, state.frameBounds().height() / i6, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final boolean setVisible(boolean z, boolean z2) {
        ArrayList arrayList = new ArrayList();
        Drawable.Callback callback = super.getCallback();
        boolean z3 = false;
        for (WeakReference weakReference : new HashSet<WeakReference>(this.callbackRefs)) {
            Drawable.Callback callback2 = (Drawable.Callback) weakReference.get();
            if (callback2 == null) {
                arrayList.add(weakReference);
            } else if (callback2 == callback) {
                z3 = true;
            } else {
                callback2.invalidateDrawable(this);
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            this.callbackRefs.remove((WeakReference) arrayList.get(i));
        }
        if (!z3) {
            // A null callback is stored too; its reference reads as null and is dropped on the
            // next call.
            this.callbackRefs.add(new WeakReference(callback));
        }
        if (this.autoStart) {
            AnimationState state = this.animState;
            if (z) {
                if (!state.isRunningLoop()) {
                    startAnimation();
                }
            }
            else if (state.isRunningLoop()) {
                stopAnimation();
            }
        }
        return super.setVisible(z, z2);
    }

    @Override
    public final void start() {
        AnimationState state = this.animState;
        if (state.isRunningLoop()) {
            state.stopLoop();
        }
        // reset is posted before startAnimation posts addRenderer, so on the handler the reset
        // runs before the renderer is added.
        state.handler.post(state::reset);
        startAnimation();
    }

    @Override
    public final void stop() {
        stopAnimation();
    }
}
