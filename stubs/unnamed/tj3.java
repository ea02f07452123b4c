// Stand-in for the media library's renamed data-source exception: an IO failure with a reason code.
package unnamed;

import java.io.IOException;

public class tj3 extends IOException {
    public final int type;

    public tj3(int type, IOException cause, String message) {
        super(message, cause);
        this.type = type;
    }
}
