// Stand-in for one of the media library's renamed read exceptions; the extractors only name it in throws clauses.
package unnamed;

import java.io.IOException;

public class ka1 extends IOException {
    public ka1(String message) {
        super(message);
    }
}
