/*
 * Runs one tutorial step over a target text view. If the overlay is hidden, it dismisses it.
 * Otherwise it finds the tagged text, places and fades in a background image above it, moves the
 * icon toward it, starts a circular reveal around it and schedules two follow-up runnables. It
 * reads and writes the owner's shared state: its dim layer, pending cell bounds, handler and hide
 * runnable.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;

public final class TutorialStepRunnable implements Runnable {

    public final TutorialOverlay owner;
    public final int id;
    public final int distance;
    public final boolean rotate;

    public TutorialStepRunnable(TutorialOverlay owner, int id, int distance, boolean rotate) {
        this.owner = owner;
        this.id = id;
        this.distance = distance;
        this.rotate = rotate;
    }

    @Override
    public final void run() {
        CircularRevealAnimation circularRevealAnimation;
        TutorialOverlay o = owner;
        // A hidden overlay is dismissed instead of advancing the step.
        if(!o.visible) {
            o.dismiss();
            return;
        }
        // Targets are tagged with the step id plus 600, so id 5 looks for tag 605. With no match
        // the step does nothing, and a match that is not a TextView fails the cast.
        View it = o.contentView.findViewWithTag(id+600);
        if(it != null) {
            TextView tv = (TextView) it;
            Rect bounds = new Rect();
            Paint textPaint = tv.getPaint();
            String text = tv.getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            int textWidth = bounds.width();
            int textHeight = bounds.height();
            // These are the offsets from the view's drawing origin to the inked glyph area, taken
            // from the font's top metric and the measured text bounds.
            int paddingTop = (int) Math.abs(fontMetrics.top) - Math.abs(bounds.top);
            int paddingLeft = Math.abs(bounds.left);

            int[] location = new int[2];
            tv.getLocationOnScreen(location);

            // Screen position of the text's centre, moved by the owner's offsets into overlay
            // coordinates.
            int centerX = (textWidth/2) + location[0] + paddingLeft - o.offsetX;
            int centerY =  ((textHeight/2) + location[1] + paddingTop) - o.offsetY;

            ImageView backgroundImageView = new ImageView(o.activity);
            Drawable drawable = o.activity.getDrawable(2131231931);
            backgroundImageView.setBackground(drawable);

            o.overlay.addView(backgroundImageView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // With textWidth 100 and textHeight 25, the diameter is 130, the side padding 15 and
            // the vertical gap 10. The image then spans centerX-65 to centerX+65, and its bottom
            // sits 10 pixels above centerY.
            int backgroundImageViewDiameter = Math.round(1.3f * textWidth);
            float paddingHorizontal = (backgroundImageViewDiameter - textWidth) / 2f;
            long paddingVertical = Math.round(textHeight / 2.5);

            backgroundImageView.getLayoutParams().width = backgroundImageViewDiameter;
            backgroundImageView.getLayoutParams().height = backgroundImageViewDiameter;
            backgroundImageView.setX(centerX - (paddingHorizontal + textWidth / 2f));
            backgroundImageView.setY(centerY - backgroundImageViewDiameter - paddingVertical);


            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(600);
            backgroundImageView.startAnimation(alphaAnimation);

            // Empties the dim layer's highlight list and requests a redraw, which postInvalidate
            // allows from any thread.
            o.dimLayer.highlights.clear();
            o.dimLayer.postInvalidate();



            // The icon travels from its current position to a point right of and below the text
            // centre, offset by width and height divided by 2.4.
            Animation animation = new CollapseRotateAnimation(owner,
                    o.iconView.getX(),
                    centerX + Math.round(textWidth / 2.4f),
                    o.iconView.getY(),
                    centerY + Math.round(textHeight / 2.4f),
                    0.0f
            );
            animation.setDuration(1000);
            animation.setInterpolator(new TutorialInterpolator((byte) 1));
            o.iconView.startAnimation(animation);


            int color = o.dimLayer.getBackgroundOverlayColor();
            int status;
            // The reveal gets status 1 when the dim layer is currently transparent, and 0
            // otherwise.
            if(color == o.activity.getColor(R.color.transparent)) {
                status = 1;
            } else {
                status = 0;
            }

            // Stored in the owner's shared array as centre x, centre y, width and height, followed
            // by two flags set to 1.
            o.pendingCellBounds[0] = centerX;
            o.pendingCellBounds[1] = centerY;
            o.pendingCellBounds[2] = textWidth;
            o.pendingCellBounds[3] = textHeight;
            o.pendingCellBounds[4] = 1;
            o.pendingCellBounds[5] = 1;

            circularRevealAnimation = new CircularRevealAnimation(
                    o, o.dimLayer,
                    centerX,
                    centerY,
                    Math.min(textWidth, textHeight),
                    status, 1

            );
            circularRevealAnimation.setDuration(700);
            o.overlay.startAnimation(circularRevealAnimation);

            o.hideRunnable = new TaskRunnable6(backgroundImageView, (byte) 23);
            // Created lazily, so both posts below share one handler.
            if (o.handler == null)
                o.handler = new Handler();
            // Both delays add the owner's duration, so the background image runnable fires 300 ms
            // after the one posted for this step.
            o.handler.postDelayed(o.hideRunnable, 1300 + o.duration);


            if(rotate) {
                AppPreferences.setTutorialScene(o.activity, 14, true);
            } else {
                AppPreferences.setTutorialScene(o.activity, 9, true);
            }

            // Reassigning the field leaves the first posted runnable scheduled, but the field then
            // refers only to this one.
            o.hideRunnable = new TaskRunnable6(this, (byte) 24);
            o.handler.postDelayed(o.hideRunnable, 1000 + o.duration);


        }
    }
}
