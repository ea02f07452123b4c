/*
 * Holds a report fragment, its container, an action view and an untyped state object.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ReportSendCallback {
    public ConstraintLayout container;

    public ReportFirstFragment fragment;

    public Object state;

    public View actionView;
}
