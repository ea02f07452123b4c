package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The "earn flowers" dialog: the earning options in an EarningView. */
public class EarningDialog extends Dialog {
    public EarningView hostView;

    public EarningDialog(Context context) {
        super(context);
        hostView = new EarningView(context);
        setContentView(hostView);
    }
}
