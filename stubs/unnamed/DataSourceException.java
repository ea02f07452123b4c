// Stand-in for the media library's DataSourceException: an IO failure with a reason code.
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int type;

    public DataSourceException(int type, IOException cause, String message) {
        super(message, cause);
        this.type = type;
    }
}
