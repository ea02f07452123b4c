/*
 * Shows a "listening" indicator. showListening clears the view and adds a full-size text label at
 * index 0. It then adds six centred images at indexes 1 to 6: five drawn circles, each smaller
 * than the last, and a mic drawable on top. It fades the view in and starts pulseCircle(5).
 * pulseCircle scales the child at the given index and hands the rest to a
 * SpeechMicAnimationListener. hideWithFade fades the view out and posts a delayed ActionRunnable2.
 * reset hides the view, removes pending runnables from the shared handler and drops all children.
 * onMeasure keeps the view square.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import unnamed.ActionRunnable2;
import unnamed.FadeOutListener;
import unnamed.SpeechMicAnimationListener;

public class speechMicView extends RelativeLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * The handler is created lazily in pulseCircle. reset removes listeningRunnable and
     * resetRunnable from it when they are set.
     */
    public Handler handler;
    public ActionRunnable2 listeningRunnable;
    public ActionRunnable2 resetRunnable;

    // Copied from the transparent colours before those are assigned, so both stay 0
    public int primaryColor;
    public int accentColor;

    public final int transparentColorStart;
    public final int transparentColorEnd;
    public final int micDrawableRes = 2131231874;

    /**
     * This is the pixel size the circle sizes are derived from; the centre size is half of it.
     */
    public int circleSize = 500;

    public speechMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transparentColorStart = context.getColor(R.color.transparent);
        transparentColorEnd = context.getColor(R.color.transparent);
    }

    public speechMicView(Context context) {

        super(context);
        transparentColorStart = context.getColor(R.color.transparent);
        transparentColorEnd = context.getColor(R.color.transparent);
    }

    public final void pulseCircle(int position) {

        if (handler == null) handler = new Handler();

        // This needs at least two children and a position below the last index, which holds the
        // mic. With the full set of 7 children, positions 0 to 5 pass.
        if (getChildCount() - 1 <= 0 || position >= getChildCount() - 1)
            return;

        // Higher positions are smaller circles and scale more. For example, position 5 gives 1.175
        // and position 1 gives 1.075.
        float scale = 1.15f - (4 - position) * 0.025f;

        ImageView imageView;

        // For the innermost circle, the mic at index 6 also grows and shrinks back once over two
        // 300 ms runs.
        if (position == 5) {

            Animation animation = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(1);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(300);
            animation.setInterpolator(new AccelerateInterpolator());

            imageView = (ImageView) getChildAt(6);

            if (imageView != null) imageView.startAnimation(animation);
        }

        Animation animation = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);

        // The innermost circle waits 150 ms and then scales over 150 ms; other circles scale over
        // 100 ms. fillAfter holds the enlarged size.
        if (position == 5) {
            animation.setStartOffset(150);
            animation.setDuration(150);
        } else {
            animation.setDuration(100);
        }

        animation.setInterpolator(new LinearInterpolator());

        imageView = (ImageView) getChildAt(position);

        if (imageView != null) imageView.startAnimation(animation);

        // The listener receives the position and scale for whatever follows the end of this
        // animation.
        animation.setAnimationListener(new SpeechMicAnimationListener(this, position, scale));
    }

    public final void reset() {
        this.setVisibility(INVISIBLE);
        this.setBackground(null);

        if (handler != null) {
            if (listeningRunnable != null) {
                handler.removeCallbacks(listeningRunnable);
            }
            if (resetRunnable != null) {
                handler.removeCallbacks(resetRunnable);
            }
        }

        // Removing every child also removes the label and circles, so showListening can rebuild
        // them from index 0.
        this.removeAllViewsInLayout();
    }

    public final void showListening() {

        if (getContext() != null) {
            reset();

            this.setBackground(getContext().getDrawable(2131231665));

            TextViewCustom label = new TextViewCustom(getContext());

            // The label is the only child here, so it sits at index 0 and fills the view.
            this.addView(label, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            label.setText(getResources().getString(R.string.speech_listening_message));
            label.setTextColor(getContext().getColor(R.color.text_color_2));
            label.setBackground(getContext().getDrawable(R.drawable.words_speech_container_background));
            label.setNewTextSize(8);
            label.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_normal));
            label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // Circle sizes step down evenly from circleSize toward half of it.
            int centerCircleSize = circleSize / 2;

            try {
                for (int i = 1; i < 7; i++) {
                    // With circleSize 500 the step is 50, giving sizes 400, 350, 300, 250 and 200
                    // for i = 1 to 5, and 150 for the mic.
                    int size = (circleSize - ((circleSize - centerCircleSize) / 5) * (i + 1));
                    int padding = size / 2;
                    // Padding and radius are both half the size, so the circle is centred and
                    // fills its square bitmap.
                    int radius = size / 2;

                    ImageView imageView = new ImageView(getContext());

                    if (i == 6) {
                        imageView.setImageResource(micDrawableRes);
                        // The mic is shrunk further; for example, 150 / 1.7 gives 88.
                        size = (int) (size / 1.7f);
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);

                        Paint paint = new Paint();
                        paint.setAntiAlias(true);

                        // The smallest drawn circle, just under the mic, uses accentColor; the
                        // rest use primaryColor.
                        paint.setColor(i == 5 ? accentColor : primaryColor);
                        canvas.drawCircle(padding, padding, radius, paint);

                        imageView.setImageBitmap(bitmap);
                    }

                    LayoutParams params = new LayoutParams(size, size);
                    params.addRule(CENTER_HORIZONTAL);
                    params.addRule(CENTER_VERTICAL);

                    // Adding at index i keeps each child's index equal to i, which pulseCircle and
                    // getChildAt(6) depend on.
                    this.addView(imageView, i, params);
                }

                pulseCircle(5);
            } catch (OutOfMemoryError | Exception ignored) {
            }

            // This runs even when the try block fails part way, because a bitmap OutOfMemoryError
            // or any exception is swallowed.
            this.setVisibility(VISIBLE);
            Animation animation = new AlphaAnimation(0.f, 1.f);
            animation.setDuration(300);
            this.startAnimation(animation);
        }
    }

    public final void hideWithFade() {

        // A view that is not visible needs no fade, so it is reset at once.
        if (getVisibility() == VISIBLE) {
            Animation animation = new AlphaAnimation(1.f, 0.f);
            animation.setDuration(300);

            animation.setAnimationListener(new FadeOutListener(this, (byte) 5));
            this.startAnimation(animation);

            // The 300 ms delay matches the fade duration.
            new Handler().postDelayed(new ActionRunnable2(this, (byte) 26), 300);
        } else reset();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The smaller measured side wins, so for example 600x400 becomes 400x400.
        if (getMeasuredHeight() > getMeasuredWidth()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        } else if (getMeasuredWidth() > getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }
}
