// Stand-in for the owner whose lifecycle a loader's observer follows (renamed ObserverOwner): a lifecycle owner.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface ObserverOwner extends LifecycleOwner {
}
