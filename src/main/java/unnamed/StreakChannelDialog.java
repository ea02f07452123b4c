package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

// The dialogs the streak goal screen opens itself (was named DialogManager, which is the result-notification dialog).
public final class StreakChannelDialog {
    public final Context context;

    public StreakChannelDialog(Context context) {
        this.context = context;
    }

    /**
     * The streak reminder's notification channel is turned off: asks the user to turn it on in the
     * system settings. "Settings" runs onSettings; "Not now" only closes the dialog.
     */
    public void LoadCreateStreakChannelDialog(View.OnClickListener onSettings) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onAction() {
                onSettings.onClick(null);
            }

            @Override
            public void onError() {
            }
        });
        dialog.show(context.getString(R.string.more_menu_channel_dialog_title),
                context.getString(R.string.more_menu_channel_dialog_message),
                context.getString(R.string.more_menu_channel_dialog_btn_right),
                context.getString(R.string.more_menu_channel_dialog_btn_left), false);
    }
}
