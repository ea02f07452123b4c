/*
 * One Task completion listener shared by several screens, with kind choosing how target and extra
 * are cast and how the result is used. Kind 0 finishes a credential sign-in; kinds 1, 4, 5, 6 and
 * the default launch a review flow once a ReviewInfo request succeeds; kind 2 closes the rate-app
 * screen, opening the store on failure; kind 3 hands an Intent to a messaging service. Every
 * branch except kind 3 checks isSuccessful before using the result, and kind 3 ignores the task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvotix.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

/**
 * target and extra must match the kind, otherwise the casts fail when the task completes.
 */
public final class TaskCompletionListener implements OnCompleteListener {
    public final byte kind;
    public final Object target;
    public final Object extra;

    public TaskCompletionListener(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) this.target;
                Credential2 creential = (Credential2) this.extra;
                // On failure the in-progress flag is cleared so another login can start, and the
                // exception message is passed to the error handler.
                if (!task.isSuccessful()) {
                    baseAuthActivity.isLoginInProgress = false;
                    baseAuthActivity.handleSignInErrorMessage(task.getException().getMessage());
                } else {
                    String provider = creential.getProvider();
                    // getClass throws NullPointerException when the provider is null, before any
                    // matching.
                    provider.getClass();
                    char c = 65535;
                    // Provider ids are matched by hash first and confirmed with equals; an unknown
                    // id leaves c at 65535 and falls to the default branch.
                    switch (provider.hashCode()) {
                        case -1830313082:
                            if (provider.equals("playgames.google.com")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1536293812:
                            if (provider.equals("google.com")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 930095038:
                            if (provider.equals("facebook.com")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    // Play Games, Google and Facebook pass codes 6, 3 and 4 to
                    // handleUserInfoByProvider; every branch, an unrecognised provider included,
                    // then calls handleUserReload with false.
                    switch (c) {
                        case 0:
                            baseAuthActivity.handleUserInfoByProvider((SignInResult) task.getResult(), 6);
                            baseAuthActivity.handleUserReload((SignInResult) task.getResult(), false);
                            return;
                        case 1:
                            baseAuthActivity.handleUserInfoByProvider((SignInResult) task.getResult(), 3);
                            baseAuthActivity.handleUserReload((SignInResult) task.getResult(), false);
                            return;
                        case 2:
                            baseAuthActivity.handleUserInfoByProvider((SignInResult) task.getResult(), 4);
                            baseAuthActivity.handleUserReload((SignInResult) task.getResult(), false);
                            return;
                        default:
                            baseAuthActivity.handleUserReload((SignInResult) task.getResult(), false);
                            return;
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                ReviewManager mainDescriber = (ReviewManager) this.extra;
                // A failed review request is ignored; on success the flow's own completion goes to
                // a NoOpCompleteListener.
                if (task.isSuccessful()) {
                    mainDescriber.launchFlow(mainActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new NoOpCompleteListener());
                }
                return;
            case 2:
                ActionDispatcher6 actionDispatcher6 = (ActionDispatcher6) this.target;
                BaseActivity baseActivity = (BaseActivity) this.extra;
                RateAppFragment rateAppFragment = (RateAppFragment) actionDispatcher6.payload;
                // A successful result is only turned into a string and discarded, while a failure
                // opens the store; the game screen closes in both cases.
                if (task.isSuccessful()) {
                    Objects.toString(task.getResult());
                } else {
                    RateAppFragment.openStore(baseActivity);
                }
                rateAppFragment.closeGameScreen();
                return;
            case 3:
                ((FirebaseMessagingService) this.target).a((Intent) this.extra);
                return;
            case 4:
                BaseFragment3 baseFragment3 = (OnboardingSlideTwoFragment) this.target;
                ReviewManager slideTwoDescriber = (ReviewManager) this.extra;
                // The fragment may have detached while the request ran, so the flow launches only
                // while getActivity is non-null.
                if (task.isSuccessful() && baseFragment3.getActivity() != null) {
                    ReviewInfo purchaseResult = (ReviewInfo) task.getResult();
                    slideTwoDescriber.launchFlow(baseFragment3.getActivity(), purchaseResult);
                    return;
                }
                return;
            case 5:
                BaseFragment3 baseFragment32 = (OnboardingFragment) this.target;
                ReviewManager onboardingDescriber = (ReviewManager) this.extra;
                // Same guard as kind 4, for OnboardingFragment.
                if (task.isSuccessful() && baseFragment32.getActivity() != null) {
                    ReviewInfo purchaseResult2 = (ReviewInfo) task.getResult();
                    onboardingDescriber.launchFlow(baseFragment32.getActivity(), purchaseResult2);
                    return;
                }
                return;
            case 6:
                BaseFragment3 baseFragment33 = (OnboardingFragment3) this.target;
                ReviewManager onboardingThreeDescriber = (ReviewManager) this.extra;
                if (task.isSuccessful() && baseFragment33.getActivity() != null) {
                    ReviewInfo purchaseResult3 = (ReviewInfo) task.getResult();
                    onboardingThreeDescriber.launchFlow(baseFragment33.getActivity(), purchaseResult3);
                    return;
                }
                return;
            default:
                // Here target is the ReviewManager and extra the context, which must be an
                // Activity for launchFlow; completion goes to a ContextCompleteListener of kind 1.
                ReviewManager targetDescriber = (ReviewManager) this.target;
                Context context = (Context) this.extra;
                if (task.isSuccessful()) {
                    ReviewInfo purchaseResult4 = (ReviewInfo) task.getResult();
                    targetDescriber.launchFlow((Activity) context, purchaseResult4).addOnCompleteListener(new ContextCompleteListener(context, (byte) 1));
                }
                return;
        }
    }
}
