package com.norvotix.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import com.norvotix.fragments.nps.EditTextBackEvent;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own views, driven as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The back key, released while the keyboard shows, reaches the field's listener.
    @Test
    public void textFieldReportsTheBackKey() {
        EditTextBackEvent field = new EditTextBackEvent(context);
        boolean[] told = {false};
        field.setOnEditTextImeBackListener(() -> told[0] = true);
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(told[0]);
    }

    // A game's picture loaded again for the next word keeps one favourite star.
    @Test
    public void reloadedPictureKeepsOneStar() {
        ImageViewer picture = new ImageViewer(context);
        picture.setImage(true, 1, 201, 101, 0);
        picture.setImage(true, 1, 201, 102, 0);
        // the picture, its frame and one star
        assertEquals(3, picture.getChildCount());
    }
}
