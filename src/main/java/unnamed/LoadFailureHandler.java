/*
 * Reacts to a failed load by trying a fallback file under the same FileReference. Mode 0, built
 * with a WebView and an animation view, requests the URL of a fallback HTML page and passes it to
 * a JsPromise on success. Mode 1, built with a helper and a context, requests the content of a
 * fallback JSON file and passes it to an ImageAlphaCallback.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnFailureListener;

public final class LoadFailureHandler implements OnFailureListener {

    public final FileReference loader;
    public final byte mode;
    public final Object fallbackTarget;
    public final Object target;

    /**
     * This constructor stores the helper as fallbackTarget and the context as target. The other
     * constructor uses those two fields for the animation view and the web view.
     */
    public LoadFailureHandler(AppRatingHelper helper, FileReference ref, Context context) {
        mode = 1;
        fallbackTarget = helper;
        loader = ref;
        target = context;
    }

    public LoadFailureHandler(FileReference ref, WebView webView, LottieAnimationView animationView) {
        mode = 0;
        loader = ref;
        target = webView;
        fallbackTarget = animationView;
    }

    @Override
    public void onFailure(Exception e) {
        byte mode = this.mode;
        FileReference loader = this.loader;
        switch (mode) {
            case 0: {
                FileReference fallbackRef = loader.child("info/16/app/choose_levels.html");
                // The success listener receives this handler as an argument, along with mode 1.
                fallbackRef.requestUrl().addOnSuccessListener(new JsPromise(this, (byte) 1));
                fallbackRef.requestUrl();
                break;
            }
            default: {
                e.getMessage();
                FileReference filePath = loader.child("pushnotifications/android/16.json");
                // The callback receives both the fallback file reference and this handler.
                filePath.requestContent().addOnSuccessListener(new ImageAlphaCallback((byte) 3, filePath, this));
                break;
            }
        }
    }
}
