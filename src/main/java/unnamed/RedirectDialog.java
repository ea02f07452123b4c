/*
 * Web dialog that catches navigation to a set redirect prefix and hands that URL to another app
 * through a VIEW intent; every other URL goes to the base dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class RedirectDialog extends WebDialogBase {
    public static final int NO_FLAGS = 0;
    public final String redirectUrl;


    public RedirectDialog(final BaseActivity mainActivity, final String url, final String redirectUrl) {
        super(mainActivity, url);

        this.redirectUrl = redirectUrl;

        // The inherited expectedRedirectUrl is also set to the same value.
        expectedRedirectUrl = redirectUrl;
    }

    @Override
    public final Bundle loadUrl(final String url) {
        final String redirect = this.redirectUrl;
        // An empty redirectUrl turns interception off. On a match, the dialog is dismissed and an
        // empty Bundle is returned; if starting the activity throws, the error goes to sendError
        // with code -1 and an empty Bundle is still returned.
        if (redirect.length() > 0 && StringMatcher.startsWith(url, redirect, false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getContext().startActivity(intent);
                this.dismiss();

                return new Bundle();
            } catch (Exception e) {
                this.sendError(new WebDialogException("Failed to launch custom redirect: " + e.getMessage(), -1, url));
                return new Bundle();
            }
        }
        return super.loadUrl(url);
    }
}
