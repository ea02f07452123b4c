/*
 * Builds network-failure exceptions that carry an error code and a byte type, passed on to
 * ParserExceptionBase. fromIOException classifies an IOException: a socket timeout gives 2002 and
 * another interrupted read gives 1004. A lowercased message matching "cleartext.*not permitted.*"
 * gives a CleartextTrafficException with 2007, and anything else gives 2001.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkErrorException extends ParserExceptionBase {

    public final byte type;

    public NetworkErrorException() {
        super(2008);
        this.type = 1;
    }

    public NetworkErrorException(int errorCode, IOException cause, String message) {
        // Code 2000 always becomes 2001 here; the three-argument form remaps it only for type 1.
        super(message, cause, (errorCode == 2000) ? 2001 : errorCode);
        this.type = 1;
    }

    public NetworkErrorException(IOException cause, int errorCode, int type) {
        super(cause, (errorCode == 2000 && type == 1) ? 2001 : errorCode);
        this.type = (byte) type;
    }

    public static NetworkErrorException fromIOException(IOException e, int type) {
        String message = e.getMessage();
        int errorCode;
        // Checked before InterruptedIOException because SocketTimeoutException is a subclass of
        // it.
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && AsciiText.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        int errorCode2 = errorCode;
        if (errorCode2 == 2007) {
            return new CleartextTrafficException(
                    2007,
                    e,
                    "Cleartext HTTP traffic not permitted. See"
                            + " https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted");
        } else {
            return new NetworkErrorException(e, errorCode2, type);
        }
    }
}
