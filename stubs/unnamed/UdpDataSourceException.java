// Stand-in for the media library's UDP data source failure (renamed): the cause and the playback error code
// (2001 network failure, 2002 timeout, 2006 no permission).
package unnamed;

import java.io.IOException;

public class UdpDataSourceException extends IOException {
    public final int reason;

    public UdpDataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
