/*
 * Opens the courses list on the hosting MainActivity for the current course code. Action 0 passes
 * mode 0x2 and any other action passes 0x3, with both flags false each time. The owner's context
 * must be a MainActivity, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;

public final class NavClickListener implements View.OnClickListener {

    public final byte action;
    public final CourseListAdapter2 owner;

    public NavClickListener(CourseListAdapter2 owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                BaseActivity context = owner.context;
                ((MainActivity) context).showCoursesList(AppUtils.getCurrentCourseCode(context), 0x2, false, false);
                return;
            }
            default: {
                BaseActivity context = owner.context;
                ((MainActivity) context).showCoursesList(AppUtils.getCurrentCourseCode(context), 0x3, false, false);
            }
        }
    }
}
