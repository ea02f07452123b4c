// Success listener of a fallback download (kind 1): shows the downloaded page's address in the
// failure handler's web view and hides its loading animation.
package unnamed;

import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.tasks.OnSuccessListener;

public final class JsPromise implements OnSuccessListener {
    public final LoadFailureHandler handler;
    public final byte kind;

    public JsPromise(LoadFailureHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind != 1 || result == null || !(handler.target instanceof WebView)) {
            return;
        }
        ((WebView) handler.target).loadUrl(result.toString());
        if (handler.fallbackTarget instanceof View) {
            ((View) handler.fallbackTarget).setVisibility(View.GONE);
        }
    }
}
