// Stand-in for the activity library's result registry owner under its shrunk name (another name of
// androidx.activity.result.ActivityResultRegistryOwner with nothing of its own).
package unnamed;

import androidx.activity.result.ActivityResultRegistryOwner;

public interface ResultRegistryOwner extends ActivityResultRegistryOwner {
}
