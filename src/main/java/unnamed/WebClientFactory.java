package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvotix.widgets.avi.AVLoadingIndicatorView;

/**
 * The web client of the dashboard's upgrade page dialog: the loading indicator shows while a
 * page loads and goes when it has loaded.
 */
public final class WebClientFactory extends WebViewClient {
    public final StreakBinding binding;
    public final AVLoadingIndicatorView progressView;

    public WebClientFactory(StreakBinding binding, AVLoadingIndicatorView progressView) {
        this.binding = binding;
        this.progressView = progressView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressView != null) {
            progressView.post(new VisibilityRunnable(progressView, (byte) 1));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressView != null) {
            progressView.post(new VisibilityRunnable(progressView, (byte) 0));
        }
    }
}
