// Stand-in for one of the media library's renamed read exceptions; the extractors only name it in throws clauses.
package unnamed;

import java.io.IOException;

public class xm2 extends IOException {
    public xm2(String message) {
        super(message);
    }
}
