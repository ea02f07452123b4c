package com.norvotix.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own views, driven as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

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
