// Stand-in for the download library's breakpoint-store write failure (renamed); an IOException.
package unnamed;

import java.io.IOException;

public class StoreException extends IOException {
    public StoreException(String message) {
        super(message);
    }
}
