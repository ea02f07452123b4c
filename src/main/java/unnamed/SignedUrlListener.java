package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The signed-url request's listeners: kind 24 hands the url of the answer to the caller's consumer, kind 25 logs a
 * failed request for the file and expiry it asked for.
 */
public class SignedUrlListener {
    public final Object owner;
    public final Object extra;
    public final byte kind;

    public SignedUrlListener(DownloadUrlGenerator generator, StringConsumer callback, byte kind) {
        this.owner = generator;
        this.extra = callback;
        this.kind = kind;
    }

    public SignedUrlListener(String fileId, Long expiryTime, byte kind) {
        this.owner = fileId;
        this.extra = expiryTime;
        this.kind = kind;
    }

    public void onResponse(Object response) {
        if (kind != 24 || extra == null) return;
        String url = null;
        try {
            url = new JSONObject(String.valueOf(response)).optString("url", null);
        } catch (Exception e) {
            Log.w("SignedUrlListener", "unreadable signed url answer", e);
        }
        ((StringConsumer) extra).accept(url);
    }

    public void onErrorResponse(Object error) {
        if (kind == 25) Log.w("SignedUrlListener", "signed url request failed for " + owner + " (expires " + extra + "): " + error);
    }
}
