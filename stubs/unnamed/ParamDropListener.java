// Stand-in for a renamed network request callback (EventLogger2, MultiHolder): a request failed, with its url, status
// code, the exception, the response body and headers.
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ParamDropListener {
    void onFailure(String url, int statusCode, IOException exception, byte[] responseBody, Map headers);
}
