package unnamed;

import com.norvotix.activities.MainActivity;

/** The dashboard and its dialog manager, kept by a dashboard dialog's callback holder. */
public final class ResultDialogListener {
    public final PromoDialogManager manager;
    public final MainActivity activity;

    public ResultDialogListener(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
