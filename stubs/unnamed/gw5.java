// Stand-in for one of the media library's renamed read exceptions; the extractors only name it in throws clauses.
package unnamed;

import java.io.IOException;

public class gw5 extends IOException {
    public gw5(String message) {
        super(message);
    }
}
