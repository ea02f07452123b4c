// Stand-in for the activity result launcher of androidx.activity under its renamed name.
package unnamed;

public abstract class ResultLauncher extends androidx.activity.result.ActivityResultLauncher<Object> {
}
