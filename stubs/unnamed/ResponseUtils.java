// Stand-in for Volley's NetworkUtility: the "not modified" response and reading a response body into bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ResponseUtils {
    private ResponseUtils() {
    }

    // A 304 answer: no new body; the caller keeps the copy it has cached.
    public static HighlightController cachedResponse(EmailVerifyRequest request, List headers) {
        return new HighlightController(304, null, true, headers);
    }

    // Reads the whole body (contentLength only sizes the buffer; -1 when unknown), then closes the connection.
    public static byte[] readBody(HttpResponseBody body, int contentLength, Object pool) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 1024);
        try {
            InputStream in;
            try {
                in = body.connection.getInputStream();
            } catch (IOException e) {
                in = body.connection.getErrorStream();
            }
            if (in != null) {
                byte[] buffer = new byte[1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                in.close();
            }
        } finally {
            body.connection.disconnect();
        }
        return out.toByteArray();
    }
}
