// Stand-in for Play's in-app review manager: without the Play Store on this machine no review flow
// can be had, so the request fails and the callers skip the review.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("In-app review needs the Play Store"));
    }

    // Play's launchReviewFlow: completes without telling whether a review was left.
    public Task launchFlow(android.app.Activity activity, ReviewInfo info) {
        return Tasks.forResult(null);
    }
}
