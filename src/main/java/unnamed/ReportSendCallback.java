package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ReportSendCallback {
    public ConstraintLayout container;

    public ReportFirstFragment fragment;

    public Object state;

    public Object actionView;
}
