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
    // Kind 1: the push notifications file's metadata is in; its owner compares the file's time
    // with the saved one and downloads it when newer.
    public Object owner;
    public android.content.Context context;
    public FileReference reference;

    public ConfigSuccessListener(StreakBinding binding, Dialog dialog, WebView webView, byte kind) {
        this.binding = binding;
        this.dialog = dialog;
        this.webView = webView;
        this.kind = kind;
    }

    public ConfigSuccessListener(Object owner, android.content.Context context, FileReference reference, byte kind) {
        this.binding = null;
        this.dialog = null;
        this.webView = null;
        this.owner = owner;
        this.context = context;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (kind == 1) {
            ((AppRatingHelper) owner).loadNotificationsFile(context, reference, (TimestampInfo) result);
            return;
        }
        if (binding.activity == null || binding.activity.isFinishing()) {
            return;
        }
        StreakBinding.updateDialog(true, dialog);
        webView.loadUrl(((Uri) result).toString());
    }
}
