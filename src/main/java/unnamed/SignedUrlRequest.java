package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The POST that asks the content server for a signed download url: the JSON body made by DownloadUrlGenerator, sent
 * for the signed-in user (uid). The listeners get the url or the error (with no network the queue holds it).
 */
public final class SignedUrlRequest extends EmailVerifyRequest {
    public final String body;
    public final String uid;

    public SignedUrlRequest(SignedUrlListener listener, SignedUrlListener errorListener, String body, String uid) {
        super(1, "https://content-functions.example/signedUrl", listener, errorListener);
        this.body = body;
        this.uid = uid;
    }

    @Override
    public byte[] getBody() {
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }
}
