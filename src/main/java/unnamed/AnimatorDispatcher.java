/*
 * One Animator listener class serves several callers: the kind byte chosen at construction decides
 * how target is cast and what each callback does. Kinds 0 and 3 wrap a vocabulary fragment and, on
 * cancel, end or repeat, finish any fake drag still running on its ViewPager2 and reset a field on
 * the fragment; repeat also asks the pager to re-run its page transform. Kind 1 wraps an offer
 * popup and, when its animation ends, hides it and opens a follow-up offer screen. Kind 2 hides a
 * view, any other kind runs target as a Runnable, and onAnimationStart does nothing for every
 * kind.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Kind and target must match: a target of the wrong type fails with ClassCastException only when a
 * callback fires, not at construction.
 */
public final class AnimatorDispatcher implements Animator.AnimatorListener {
    /**
     * Selects the branch in each callback: 0 AbcVocabularyFragment, 1 OfferPopupController, 2
     * View, 3 RulesVocabularyFragment, anything else Runnable.
     */
    public final byte kind;
    public final Object target;

    public AnimatorDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // The fake drag is ended only while the pager is still in one and the fragment is
                // added and not being removed; a NullPointerException thrown along the way is
                // swallowed so the reset after the try still runs.
                try {
                    ViewPager2 pager = ((AbcVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((AbcVocabularyFragment) this.target).isRemoving() && ((AbcVocabularyFragment) this.target).isAdded()) {
                        ((AbcVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                } catch (NullPointerException e) {
                }
                ((AbcVocabularyFragment) this.target).unusedCounter = 0;
                return;
            // Popup and view kinds act only when the animation ends, not on cancel.
            case 1:
            case 2:
                return;
            case 3:
                // Same steps as kind 0, applied to RulesVocabularyFragment with pendingIndex as
                // the field reset.
                try {
                    ViewPager2 pager = ((RulesVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((RulesVocabularyFragment) this.target).isRemoving() && ((RulesVocabularyFragment) this.target).isAdded()) {
                        ((RulesVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                } catch (NullPointerException e) {
                }
                ((RulesVocabularyFragment) this.target).pendingIndex = 0;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                try {
                    ViewPager2 pager = ((AbcVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((AbcVocabularyFragment) this.target).isRemoving() && ((AbcVocabularyFragment) this.target).isAdded()) {
                        ((AbcVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                } catch (NullPointerException e) {
                }
                ((AbcVocabularyFragment) this.target).unusedCounter = 0;
                return;
            case 1:
                // The popup is hidden first; the follow-up screen opens only for offerType 1 or 2
                // and only when the matching list holds exactly two entries, otherwise nothing
                // more happens.
                OfferPopupController offerPopup = (OfferPopupController) this.target;
                Context context = offerPopup.context;
                offerPopup.setShowing(false);
                byte offerType = offerPopup.offerType;
                if (offerType == 1) {
                    ArrayList periodOffers = offerPopup.periodOffers;
                    if (periodOffers != null && periodOffers.size() == 2) {
                        // context must be a BaseActivity, since its fragment manager hosts the
                        // follow-up screen.
                        AppFragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
                        BackStackTransaction transaction = TransactionHelper.create(supportFragmentManager, supportFragmentManager);
                        FragmentScreen fragmentScreen = new FragmentScreen();
                        fragmentScreen.shownFromOffer = true;
                        // List entry 0 becomes firstOffer and entry 1 secondOffer; periodMonths is
                        // copied from the second, so a second offer of 12 months gives the screen
                        // 12.
                        fragmentScreen.firstOffer = (PurchaseInfo2) offerPopup.periodOffers.get(0);
                        fragmentScreen.secondOffer = (PurchaseInfo2) offerPopup.periodOffers.get(1);
                        fragmentScreen.periodMonths = fragmentScreen.secondOffer.getPeriodMonths();
                        // Only the enter animation is set; the other three are 0, so the remaining
                        // transitions run without one.
                        transaction.setAnimations(R.anim.anim_zoom_in, 0, 0, 0);
                        // The screen is added into popup_menu_container with no tag.
                        transaction.addOperation(R.id.popup_menu_container, fragmentScreen, null, 1);
                        transaction.commitInternal(true);
                        return;
                    }
                    return;
                } else if (offerType != 2) {
                    return;
                } else {
                    // For offerType 2 the price list feeds OnboardingOfferFragment2: index 0 is
                    // the regular price and index 1 the offer price.
                    ArrayList priceOffers = offerPopup.priceOffers;
                    if (priceOffers != null && priceOffers.size() == 2) {
                        AppFragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
                        BackStackTransaction transaction = TransactionHelper.create(supportFragmentManager, supportFragmentManager);
                        OnboardingOfferFragment2 onboardingOfferFragment2 = new OnboardingOfferFragment2();
                        onboardingOfferFragment2.rateOfferShown = true;
                        onboardingOfferFragment2.regularPrice = (GamePackage) offerPopup.priceOffers.get(0);
                        onboardingOfferFragment2.offerPrice = (GamePackage) offerPopup.priceOffers.get(1);
                        transaction.setAnimations(R.anim.anim_zoom_in, 0, 0, 0);
                        transaction.addOperation(R.id.popup_menu_container, onboardingOfferFragment2, null, 1);
                        transaction.commitInternal(true);
                        return;
                    }
                    return;
                }
            // Hides the view as View.GONE, so it stops taking layout space as well.
            case 2:
                ((View) this.target).setVisibility(View.GONE);
                return;
            case 3:
                try {
                    ViewPager2 pager = ((RulesVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((RulesVocabularyFragment) this.target).isRemoving() && ((RulesVocabularyFragment) this.target).isAdded()) {
                        ((RulesVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                } catch (NullPointerException e) {
                }
                ((RulesVocabularyFragment) this.target).pendingIndex = 0;
                return;
            // Any kind above 3 treats target as a Runnable and runs it once the animation ends,
            // after a LogUtil entry with ScreenFlashView.
            default:
                LogUtil.log(3, "ScreenFlashView");
                ((Runnable) this.target).run();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                // If anything here throws NullPointerException, the catch still resets the field
                // but no transform is requested.
                try {
                    ViewPager2 pager = ((AbcVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((AbcVocabularyFragment) this.target).isRemoving() && ((AbcVocabularyFragment) this.target).isAdded()) {
                        ((AbcVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                    ((AbcVocabularyFragment) this.target).unusedCounter = 0;
                    // The pager is read again after the drag has ended; requestTransform then
                    // re-applies the page transform for the current scroll position.
                    ViewPager2 currentPager = ((AbcVocabularyFragment) this.target).pager;
                    if (currentPager != null) {
                        currentPager.requestTransform();
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    ((AbcVocabularyFragment) this.target).unusedCounter = 0;
                    return;
                }
            case 1:
            case 2:
                return;
            case 3:
                try {
                    ViewPager2 pager = ((RulesVocabularyFragment) this.target).pager;
                    if (pager != null && pager.isFakeDragging() && !((RulesVocabularyFragment) this.target).isRemoving() && ((RulesVocabularyFragment) this.target).isAdded()) {
                        ((RulesVocabularyFragment) this.target).pager.endFakeDrag();
                    }
                    ((RulesVocabularyFragment) this.target).pendingIndex = 0;
                    ViewPager2 currentPager = ((RulesVocabularyFragment) this.target).pager;
                    if (currentPager != null) {
                        currentPager.requestTransform();
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    ((RulesVocabularyFragment) this.target).pendingIndex = 0;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Nothing runs when an animation starts, whatever the kind.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
