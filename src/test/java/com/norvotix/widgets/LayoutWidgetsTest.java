package com.norvotix.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.norvotix.fragments.nps.EditTextBackEvent;
import com.norvotix.languages.fragments.bottom_menu.search.ExpandableRelativeLayout;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    // An expandable layout holding one row of 100 px.
    private ExpandableRelativeLayout expandable() {
        ExpandableRelativeLayout layout = new ExpandableRelativeLayout(context);
        layout.setId(7);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new View(context), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        return layout;
    }

    private static void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
    }

    // Restored open (the screen turned), then closed: it closes.
    @Test
    public void restoredExpandableLayoutStillCloses() {
        ExpandableRelativeLayout open = expandable();
        open.setExpanded(true);
        measure(open);
        SparseArray<Parcelable> state = new SparseArray<>();
        open.saveHierarchyState(state);

        ExpandableRelativeLayout restored = expandable();
        restored.restoreHierarchyState(state);
        measure(restored);
        assertEquals("the saved size comes back", 100, restored.getLayoutParams().height);
        restored.setExpanded(false);
        measure(restored);
        assertEquals(0, restored.getLayoutParams().height);
    }

    // Shown on a screen (closed), then opened and closed again as a tap does: each shows at the next layout.
    @Test
    public void expandableLayoutOpensAndClosesAtTheNextLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        ExpandableRelativeLayout layout = expandable();
        screen.addView(layout);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.getHeight());
        layout.setExpanded(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("opened", 100, layout.getHeight());
        layout.setExpanded(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed", 0, layout.getHeight());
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
