// Stand-in for the renamed web dialog of the social sign-in library: a dialog over the activity for its url; a
// redirect url's query and fragment parameters are its response, an error closes it.
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

public abstract class WebDialogBase extends Dialog {
    public final BaseActivity activity;
    public final String url;
    public String expectedRedirectUrl;
    public Throwable error;

    public WebDialogBase(BaseActivity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    public Bundle loadUrl(String url) {
        Uri uri = Uri.parse(url);
        Bundle values = new Bundle();
        for (String part : new String[] {uri.getEncodedQuery(), uri.getEncodedFragment()}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                String[] kv = pair.split("=", 2);
                values.putString(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1]) : "");
            }
        }
        return values;
    }

    public void sendError(Throwable error) {
        this.error = error;
        dismiss();
    }
}
