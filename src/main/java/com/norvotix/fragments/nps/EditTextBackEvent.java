/*
 * Edit field that reports the Back key to a registered listener before the soft keyboard handles
 * it, then schedules a keyboard-hiding task.
 */
package com.norvotix.fragments.nps;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.HideKeyboardTask;
import unnamed.ImeBackListener;

public class EditTextBackEvent extends AppCompatEditText {
    public ImeBackListener imeBackListener;

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release counts, so one Back press notifies once; without a listener nothing
        // extra runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (imeBackListener != null) {
                imeBackListener.onImeBack();
                // Runs 100 ms after the listener call returns, on the Looper of the calling
                // thread.
                new Handler().postDelayed(new HideKeyboardTask((byte) 14),100);

            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnEditTextImeBackListener(ImeBackListener listener) {
        imeBackListener = listener;
    }
}
