package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 0: the address of the upgrade page is known; the dialog shows and its web view loads it.
 */
public final class ConfigSuccessListener implements OnSuccessListener {
    public final StreakBinding binding;
    public final Dialog dialog;
    public final WebView webView;
    public final byte kind;

    public ConfigSuccessListener(StreakBinding binding, Dialog dialog, WebView webView, byte kind) {
        this.binding = binding;
        this.dialog = dialog;
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (binding.activity == null || binding.activity.isFinishing()) {
            return;
        }
        StreakBinding.updateDialog(true, dialog);
        webView.loadUrl(((Uri) result).toString());
    }
}
