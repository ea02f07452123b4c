// Stand-in for a renamed network request client: it keeps the last response its requests reported (whether it was a
// failure, the status code, the exception, the body, the remote address, the addresses tried and the headers).
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class NetworkRequestClient {
    public boolean failed;
    public int statusCode;
    public IOException exception;
    public byte[] responseBody;
    public String remoteIp;
    public ArrayList addresses;
    public Map headers;

    public synchronized void handleResponse(boolean failed, int statusCode, IOException exception, byte[] responseBody,
            String remoteIp, ArrayList addresses, Map headers) {
        this.failed = failed;
        this.statusCode = statusCode;
        this.exception = exception;
        this.responseBody = responseBody;
        this.remoteIp = remoteIp;
        this.addresses = addresses;
        this.headers = headers;
    }
}
