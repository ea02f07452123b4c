// Stand-in for the loader manager's observer of a loader's results (renamed LoadObserver): the live data observer
// that a loader's holder (LoaderInfo) registers for its owner.
package unnamed;

import androidx.lifecycle.Observer;

public interface LoadObserver extends Observer {
}
