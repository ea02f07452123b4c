package com.norvotix.languages.widgets.circleMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.CircleMenuItem;
import unnamed.OptionsItemListener;

/**
 * A menu of items set on a circle. Its cycle task (CycleTask$3) selects one item after the other, telling the
 * controller's listener each selected item's id.
 */
public class CircleMenuView extends View {
    // The time each item stays selected while the menu cycles.
    public static final long CYCLE_DELAY_MS = 1000;

    public final ArrayList<CircleMenuItem> menuItems = new ArrayList<>();
    public int itemCount;
    // -1 until the first cycle selects an item.
    public int currentIndex = -1;
    public int targetIndex = -1;
    public int selectedIndex = -1;
    public final Controller controller = new Controller();

    public CircleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class Controller {
        public OptionsItemListener listener;
    }

    public static final class CycleTask {
        public final CircleMenuView menuView;

        public CycleTask(CircleMenuView menuView) {
            this.menuView = menuView;
        }

        public final void invalidate() {
            menuView.invalidate();
        }

        public final void scheduleNextCycle() {
            menuView.postDelayed(new CycleTask$3(this), CYCLE_DELAY_MS);
        }
    }
}
