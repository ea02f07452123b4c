// Stand-in for the measurement library's network callback: the status code, error and body of one upload.
package unnamed;

import java.io.IOException;

public interface MeasurementResponseHandler {
    void onResponse(int code, IOException error, byte[] body);
}
