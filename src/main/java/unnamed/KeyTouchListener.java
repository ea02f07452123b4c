/*
 * Gives a keyboard key view a press effect. On touch down it scales the key to 1.05 and fades the
 * letter's background into a click drawable. A release inside the key's bounds fires onKeyClick.
 * Leaving the bounds, releasing outside them or a cancel undoes the effect. The exact scale 1.05
 * serves as the pressed marker, and the size recorded on down bounds the later events. The letter
 * view's tag must hold a drawable resource id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class KeyTouchListener implements View.OnTouchListener {

    /**
     * This must be set before any touch arrives, because it is used to load the key drawables.
     */
    public Context context;
    /**
     * Measured on ACTION_DOWN. Event coordinates are relative to the view, so the checks test 0 <
     * x < touchWidth and 0 < y < touchHeight.
     */
    public int touchWidth;
    public int touchHeight;
    public ListenerHolder listenerHolder;

    /**
     * Acts only while the scale is exactly 1.05, so repeated calls (move-out then up) undo the
     * press once.
     */
    public final void resetKeyScale(View keyView) {
        if (keyView != null && keyView.getScaleX() == 1.05f) {
            keyView.setScaleX(1f);
            keyView.setScaleY(1f);

            TextViewCustom letterText = keyView.findViewById(R.id.letterTxt);

            if (letterText != null && letterText.getTag() != null) {
                letterText.setBackground(null);
                final Drawable keyBack = context.getDrawable((int)letterText.getTag());
                if(keyBack != null){
                    // Reverses the down transition, fading from the click background back to the
                    // key's own drawable over 150 ms.
                    Drawable[] layers = new Drawable[2];
                    layers[0] = context.getDrawable(R.drawable.ch_key_click_bg);
                    layers[1] = keyBack;
                    TransitionDrawable td = new TransitionDrawable(layers);
                    letterText.setBackground(td);
                    td.startTransition(150);
                }
            }

            // The scale property is already back at 1, so this animation alone shows the shrink
            // from 1.05.
            Animation scaleAnimDown = new ScaleAnimation(1.05f, 1f, 1.05f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimDown.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimDown.setDuration(150);
            scaleAnimDown.setAnimationListener(new KeyAnimationListener(this, letterText));
            keyView.startAnimation(scaleAnimDown);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press starts only from rest scale 1, so a second down while pressed does not
                // restart the effect.
                if (v != null && v.getScaleX() == 1f) {
                    v.setScaleX(1.05f);
                    v.setScaleY(1.05f);

                    TextViewCustom letterText = v.findViewById(R.id.letterTxt);
                    if (letterText != null && letterText.getTag() != null) {
                        final Drawable keyBack = context.getDrawable((int)letterText.getTag());
                        if(keyBack != null){
                            Drawable[] layers = new Drawable[2];
                            layers[0] = keyBack;
                            layers[1] = context.getDrawable(R.drawable.ch_key_click_bg);
                            TransitionDrawable td = new TransitionDrawable(layers);
                            letterText.setBackground(td);
                            td.startTransition(150);
                        }
                    }

                    // The animation multiplies the property scale of 1.05, so starting at 1/1.05
                    // shows 1.05 × 0.952 ≈ 1.0 and then grows to 1.05.
                    Animation scaleAnimUp = new ScaleAnimation(1f / 1.05f, 1f, 1f / 1.05f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimUp.setInterpolator(new AccelerateDecelerateInterpolator());
                    scaleAnimUp.setDuration(150);
                    // The scale property holds the enlarged size; the animation only eases into it.
                    scaleAnimUp.setFillAfter(true);
                    v.startAnimation(scaleAnimUp);
                }
                // This is recorded even when the press effect was skipped.
                touchWidth = v.getMeasuredWidth();
                touchHeight = v.getMeasuredHeight();
                return true;
            case MotionEvent.ACTION_UP:
                // A click needs a release strictly inside the bounds, a listener and a key that is
                // still pressed. A finger that left earlier already reset the scale, so no click
                // fires.
                if (event.getX() > 0 && event.getX() < touchWidth && event.getY() > 0 && event.getY() < touchHeight && listenerHolder != null && v.getScaleX() == 1.05f) {
                    //when key clicked
                    resetKeyScale(v);

                    ((KeyPressTarget) listenerHolder.listener).onKeyClick();
                } else {
                    resetKeyScale(v);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() > 0 && event.getX() < touchWidth && event.getY() > 0 && event.getY() < touchHeight) {
                    // in bounds

                } else {
                    if (v.getScaleX() == 1.05f) {
                        resetKeyScale(v);
                        // Leaving the bounds undoes the press and reports this move as unhandled.
                        return false;
                    }

                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only undoes the press and never clicks.
                resetKeyScale(v);
                return true;
        }

        return true;
    }
}
