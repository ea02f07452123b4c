package unnamed;

import android.webkit.WebViewClient;

/** Keeps the review info page and its links inside the popup's web view. */
public final class ReviewWebViewClient extends WebViewClient {
}
