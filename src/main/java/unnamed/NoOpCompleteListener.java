/*
 * Completion listener for Play services tasks that does nothing with the finished task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
    }
}
