// Stand-in for the lifecycle library's LegacySavedStateHandleController: attaches a view model's saved-state handle
// to the registry and lifecycle when the model is reused.
package unnamed;

import androidx.lifecycle.Lifecycle;

public class SavedStateSupport {
    // The view models here keep no saved-state handle controller, so there is nothing to attach.
    public static void attachHandle(StoreModel model, StateRegistry registry, Lifecycle lifecycle) {
    }
}
