/*
 * One failure listener serving many callers. The kind byte given at construction picks the branch,
 * and each branch casts target to the type it expects, so a kind paired with the wrong target type
 * fails with ClassCastException. Several branches log the message and forward a failure code to a
 * callback reached through target. Others update UI or dialogs, and the default branch reschedules
 * a token refresh with a growing delay.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureDispatcher2 implements OnFailureListener {
    public final byte kind;
    public final Object target;

    public FailureDispatcher2(Object callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onFailure(final Exception e) {
        // Kinds 0 through 9 have their own branch; every other kind falls to default, which acts
        // only on ChallengeGameException and otherwise ignores the failure.
        switch (kind) {
            case 0: {
                final KeyboardShower t = (KeyboardShower) target;
                t.messageView.setVisibility(View.VISIBLE);
                t.messageView.setText(R.string.p_b_e8);
                // Shows the error text in the message view, then calls refresh on the caller.
                t.refresh();
                break;
            }
            case 1: {
                e.getMessage();
                Logger7.getInstance().e("sdajhfudksafgd12", "onFailure: " + e.getMessage());
                PackPurchaseCallback listener = (PackPurchaseCallback) target;
                if (listener != null) {
                    // Error code 0 is reported; a null listener skips the report.
                    listener.onError(0);
                }
                break;
            }
            case 2: {
                e.getMessage();
                Logger7.getInstance().e("sdajhfudksafgd12", "onFailure: " + e.getMessage());
                ((PermissionCallback) target).onResult(null, 0);
                break;
            }
            case 3: {
                e.getMessage();
                Logger7.getInstance().e("sdajhfudksarepair", "onFailure: " + e.getMessage());
                ((PermissionCallback) ((CourseProgressStore) target).state).onResult(null, 0);
                break;
            }
            case 4: {
                final HistoryLoadTask task = (HistoryLoadTask) target;
                // The callback is reached through task.helper's target and then its callback
                // field; if either is null the failure is dropped without notice.
                final CallbackHolder dayListener = (CallbackHolder) ((TutorialHelper) task.helper).target;
                if (dayListener != null) {
                    final PurchaseHistoryCallback listener2 = (PurchaseHistoryCallback) dayListener.callback;
                    if (listener2 != null) {
                        // Reports code 1 with a localized message taken from the task's context.
                        listener2.onError(1, ((Context) task.context).getString(R.string.promo_code_result_unexpected_error_code));
                    }
                    break;
                }
                break;
            }
            case 5: {
                final ReportSendCallback callback = (ReportSendCallback) target;
                final ConstraintLayout parent = callback.container;
                final ReportFirstFragment fragment = callback.fragment;
                // UI is restored only while the fragment still has a context; a detached fragment
                // gets no update.
                if (fragment.getContext() != null) {
                    // Fades the container back to full opacity over 250 ms, runs fadeOut on the
                    // animation view, shows the action view, closes the subscription, and then
                    // shows the error text.
                    parent.animate().alpha(1.0f).setDuration(250L).start();
                    fragment.fadeOut(parent, (com.airbnb.lottie.LottieAnimationView) callback.state);
                    callback.actionView.setVisibility(View.VISIBLE);
                    fragment.subscription.close();
                    AppUtils.showWrongDialog(fragment.getContext(), e.getMessage());
                    break;
                }
                break;
            }
            case 6: {
                e.getMessage();
                ((StateHolder3) target).dismissDialog();
                break;
            }
            case 7: {
                e.getMessage();
                Logger7.getInstance().e("ghtyhythtyrjytyjt", "onFailure: " + e.getMessage());
                ((MigrationListener) target).onResult(2);
                break;
            }
            case 8: {
                e.getMessage();
                ((SubscriptionManager) target).subscribeToFirestoreStatus();
                break;
            }
            case 9: {
                // Target's primary must be a StateCallback whose holder's callback is a
                // TypedHandler; a null at any step ends the branch silently.
                final CallbackHolder dayListener = (CallbackHolder) ((StateCallback) ((FailureHandler2) target).primary).target;
                if (dayListener != null) {
                    final TypedHandler onProgressListener = (TypedHandler) dayListener.callback;
                    if (onProgressListener != null) {
                        e.getMessage();
                        ((StateHolder3) onProgressListener.primary).dismissDialog();
                        break;
                    }
                    break;
                }
                break;
            }
            default: {
                if (e instanceof ChallengeGameException) {
                    TokenRefresher.logger.d("Failure to refresh token; scheduling refresh after failure");
                    final TokenRefresher refresher = (TokenRefresher) ((TokenRefreshTask) target).refresher;
                    final int interval = (int) refresher.refreshIntervalSeconds;
                    // doubles the interval up to 960 seconds, anything else starts over at 30
                    if (interval != 30 && interval != 60 && interval != 120 && interval != 240 && interval != 480) {
                        if (interval != 960) {
                            refresher.refreshIntervalSeconds = 30L;
                        } else {
                            refresher.refreshIntervalSeconds = 960L;
                        }
                    }
                    else {
                        refresher.refreshIntervalSeconds = refresher.refreshIntervalSeconds << 1;
                    }
                    // Trace: an interval of 120 becomes 240, so the next refresh is due 240000 ms
                    // from now; 960 stays at 960, and an unexpected value such as 45 resets to 30.
                    final long currentTimeMillis = System.currentTimeMillis();
                    refresher.nextRefreshTimeMillis = currentTimeMillis + refresher.refreshIntervalSeconds * 1000L;
                    TokenRefresher.logger.d(FragmentTransactionFactory.concat(refresher.nextRefreshTimeMillis, "Scheduling refresh for "));
                    // The same delay is posted on the handler, so nextRefreshTimeMillis matches
                    // the actual run time.
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.refreshIntervalSeconds * 1000L);
                    break;
                }
                break;
            }
        }
    }
}
