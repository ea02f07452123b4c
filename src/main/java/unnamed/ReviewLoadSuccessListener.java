/*
 * Acts on a successful task result: the result's string form is loaded into the web view, then the
 * Lottie loading view is stopped and removed from the layout.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;

/** Shows the review info page once its address is known, and stops the loading animation. */
public final class ReviewLoadSuccessListener implements OnSuccessListener {
    public final WebView webView;
    public final LottieAnimationView loading;
    public final byte kind;

    public ReviewLoadSuccessListener(WebView webView, LottieAnimationView loading, byte kind) {
        this.webView = webView;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object uri) {
        // A null result loads nothing, yet the animation below is still cancelled and hidden, so
        // the loader stops either way.
        if (uri != null) webView.loadUrl(uri.toString());
        loading.cancelAnimation();
        loading.setVisibility(View.GONE);
    }
}
