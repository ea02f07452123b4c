/*
 * Reacts to the end of a Lottie animation owned by a FirestoreClient. Kind 0 replaces the finished
 * animation with a looping one. Any other kind stops the animation, advances the offer index kept
 * in shared preferences for the fragment's category and the current user, and then shows the offer
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public final class ShakeAnimListener extends AnimatorListenerAdapter {
    public final FirestoreClient owner;
    public final byte kind;

    public ShakeAnimListener(FirestoreClient firestoreClient, byte b) {
        this.kind = b;
        this.owner = firestoreClient;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FirestoreClient firestoreClient = this.owner;
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                ((LottieAnimationView) firestoreClient.view).removeAllAnimatorListeners();
                LottieAnimationView lottieAnimationView = (LottieAnimationView) firestoreClient.view;
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.setAnimation("stup_2b_3x4.json");
                ((LottieAnimationView) firestoreClient.view).setRepeatCount(LottieDrawable.INFINITE);
                ((LottieAnimationView) firestoreClient.view).playAnimation();
                return;
            default:
                super.onAnimationEnd(animator);
                ((LottieAnimationView) firestoreClient.view).removeAllAnimatorListeners();
                ((LottieAnimationView) firestoreClient.view).cancelAnimation();
                ShakeOfferFragment shakeOfferFragment = (ShakeOfferFragment) firestoreClient.fragment;
                Context context = shakeOfferFragment.getContext();
                int startIndex = shakeOfferFragment.category;
                // The stored index is read and incremented, so 2 becomes 3. It is written back
                // under a key built from the category and the current user database name, which
                // gives each user and category its own counter.
                int previousIndex = PrefsHelper.getShakeOfferIndex(shakeOfferFragment.getContext(), shakeOfferFragment.category) + 1;
                SharedPreferences preferences = PrefsHelper.getPreferences(context);

                // If preferences or the editor is null the save is skipped, but the offer is still
                // shown.
                if (preferences != null) {
                    String index = PrefsHelper.getCurrentUserDb(context);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                       editor.putInt("shake_offer_show_index_" + startIndex + "_" + index, previousIndex);
                        editor.apply();
                    }
                }
                // The offer view is shown in the owner's container once the index has been queued
                // for saving by apply.
                shakeOfferFragment.showOfferView((View) firestoreClient.container);
                return;
        }
    }
}
