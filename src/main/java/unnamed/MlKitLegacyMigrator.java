/*
 * Holds a context, a ComponentResolver and an unset TaskCompletionSource, and deletes directories
 * only when they are empty.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

public final class MlKitLegacyMigrator {

  public final Context context;
  public final ComponentResolver legacyState;
  public final TaskCompletionSource completionSource = new TaskCompletionSource<>();

  public MlKitLegacyMigrator(Context context, ComponentResolver optionalModuleAvailability) {
    this.context = context;
    this.legacyState = optionalModuleAvailability;
  }

  public static void deleteEmptyDirectory(File directory) {
    File[] children = directory.listFiles();
    // listFiles returns null when the path is not a readable directory; deletion is still
    // attempted then.
    if (children != null && children.length != 0) {
      // The directory is not empty, leave it
      return;
    }
    // Failure is logged, not thrown.
    if (!directory.delete()) {
      Log.e("MlKitLegacyMigration", "Error deleting model directory " + directory);
    }
  }

}
