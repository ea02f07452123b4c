package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The buttons of the rate dialog: kind 0 (cancel) closes it; kind 1 (ok) closes it and opens the
 * app's page in the store, where the user rates it.
 */
public class RateDialogButtonHandler implements OnOptionClickListener {
    public final RateImageDialog dialog;
    public final byte kind;

    public RateDialogButtonHandler(RateImageDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        dialog.close(true);
        if (kind == 1) {
            Context context = view.getContext();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // no store app on this device
            }
        }
        return false;
    }
}
