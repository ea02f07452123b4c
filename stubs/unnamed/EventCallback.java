// Stand-in for a renamed library callback interface; MultiTaskHandler implements it.
package unnamed;

import android.os.Bundle;

public interface EventCallback {
    /** An analytics message with its id and bundle; callers that do not listen ignore it. */
    default void onEvent(int id, Bundle bundle) {
    }
}
