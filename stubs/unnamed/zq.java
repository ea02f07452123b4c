// Stand-in for one of the media library's renamed read exceptions; the extractors only name it in throws clauses.
package unnamed;

import java.io.IOException;

public class zq extends IOException {
    public zq(String message) {
        super(message);
    }
}
