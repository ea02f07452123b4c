/*
 * Callback that receives a list and may fail with ProcessingException.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void accept(List list) throws ProcessingException;
}
