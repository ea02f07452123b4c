/*
 * Web chrome client that dismisses its dialog when the page in the web view asks to close its
 * window.
 */
package unnamed;

import android.app.Dialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DialogChromeClient extends WebChromeClient {
    public final Dialog dialog;

    public final StreakBinding activity;

    public DialogChromeClient(StreakBinding binding, Dialog dialog) {
        super();
        this.activity = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        // Dismissal is attempted only while the activity is not finishing.
        if (!this.activity.activity.isFinishing()) {
            StreakBinding.dismissDialog(false, this.dialog);
        }
    }
}
