/*
 * An edit text that watches key events before the input method gets them. When Back is released it
 * posts an InputState(1) event on the default EventBus; it always returns false.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.InputState;
import unnamed.Logger7;
import org.greenrobot.eventbus.EventBus;

public class SmartEditText extends AppCompatEditText {

    public SmartEditText(Context context) {
        super(context);
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        int n = event.getAction();

        Logger7.getInstance().e("dpfmsdksfgd", keyCode + " " + event.getAction());
        // Only ACTION_UP is matched, so one Back press posts the event once rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()  == KeyEvent.ACTION_UP) {
            EventBus.getDefault().post(new InputState(1));
        }

        // Returning false leaves the event unhandled, so the input method and normal Back handling
        // still receive it.
        return false;
    }

}
