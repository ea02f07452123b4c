// Stand-in for ExoPlayer's unexpected loader error.
package unnamed;

import java.io.IOException;

public class LoaderException extends IOException {
    public LoaderException(String message) {
        super(message);
    }
}
