/*
 * Runs one onboarding paywall screen with two plan boxes that the user switches between.
 * onViewCreated inflates and wires everything: click handlers for close, ok, both plan boxes,
 * terms and privacy, a purchase listener, and price texts taken from the product list held by the
 * callback's target. updateScreenState reads screenState and restyles the two boxes, swaps texts
 * and shows one of the two constraint layouts. The lifecycle methods use the shared flags:
 * notificationsOff is decided in onViewCreated and then read by onPause, onResume and the close
 * icon, while onResume navigates back once both prompt flags are true.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Iterator;

public class OnboardingFragment5 extends OnboardingFragment2 {
    public PurchaseManager2 billingHelper;
    public TextView bodyText;
    public TextView bottomText;
    /**
     * Bottom text for state 1, while purchaseText is used otherwise. Both stay null unless the
     * subscription product is found in onViewCreated.
     */
    public String bottomTextTemplate;
    public View closeIcon;
    public ConstraintLayout constraintLayoutA;
    public ConstraintLayout constraintLayoutB;
    public LinearLayout linearOne;
    public LinearLayout linearTwo;
    public TextView purchaseButton;
    public String purchaseText;
    public ArrayList<PurchaseRecord2> subscriptionList;
    public TextView textOneA;
    public TextView textOneB;
    public TextView textTwoA;
    public TextView textTwoB;
    public TextView topText;
    /**
     * Makes the onStart work run once per fragment instance, even if the fragment is stopped and
     * started again.
     */
    public boolean started = false;
    /**
     * Any value other than 1 selects the A layout in updateScreenState, so the starting value 2
     * begins there.
     */
    public byte screenState = 2;
    /**
     * Set in onViewCreated only at onboarding step 1. It hides the close icon and enables the
     * onPause and onResume tasks.
     */
    public boolean notificationsOff = false;
    /**
     * onResume navigates back only when this and promptShown are both true and an activity is
     * attached.
     */
    public boolean pendingNotificationPrompt = false;
    public boolean promptShown = false;
    /**
     * Once true, onPause stops posting its delayed task.
     */
    public boolean dismissed = false;

    /**
     * Does nothing while detached. State 1 swaps the borders, colours and texts and shows
     * constraintLayoutB; other values show constraintLayoutA. INVISIBLE still keeps
     * the hidden layout's space.
     */
    public final void updateScreenState() {
        if (getActivity() != null) {
            if (this.screenState == 1) {
                this.topText.setText(getActivity().getString(R.string.pwt9_tx_14));
                this.linearOne.setBackground(getActivity().getDrawable(R.drawable.frame_border3));
                this.textOneA.setTextColor(getActivity().getColor(R.color.text_color_19));
                this.textTwoA.setTextColor(getActivity().getColor(R.color.text_color_19));
                this.linearTwo.setBackground(getActivity().getDrawable(R.drawable.frame_border5));
                this.textOneB.setTextColor(getActivity().getColor(R.color.text_color_1));
                this.textTwoB.setTextColor(getActivity().getColor(R.color.text_color_44));
                this.bottomText.setText(this.bottomTextTemplate);
                this.purchaseButton.setText(getActivity().getString(R.string.pwt9_tx_16));
                this.bodyText.setText(getActivity().getString(R.string.pwt9_tx_15));
                this.constraintLayoutA.setVisibility(View.INVISIBLE);
                this.constraintLayoutB.setVisibility(View.VISIBLE);
                return;
            }
            this.topText.setText(getActivity().getString(R.string.pwt9_tx_4));
            this.linearOne.setBackground(getActivity().getDrawable(R.drawable.frame_border5));
            this.textOneA.setTextColor(getActivity().getColor(R.color.text_color_1));
            this.textTwoA.setTextColor(getActivity().getColor(R.color.text_color_44));
            this.linearTwo.setBackground(getActivity().getDrawable(R.drawable.frame_border3));
            this.textOneB.setTextColor(getActivity().getColor(R.color.text_color_19));
            this.textTwoB.setTextColor(getActivity().getColor(R.color.text_color_19));
            this.bottomText.setText(this.purchaseText);
            this.purchaseButton.setText(getActivity().getString(R.string.pwt9_tx_11));
            this.bodyText.setText(getActivity().getString(R.string.pwt9_tx_3));
            this.constraintLayoutA.setVisibility(View.VISIBLE);
            this.constraintLayoutB.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it.
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_39, viewGroup, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.notificationsOff && !this.dismissed) {
            // The no-argument Handler uses the current thread's looper, here the main thread, so
            // task 24 runs there after 500 ms.
            new Handler().postDelayed(new MultiActionRunnable(this, (byte) 24), 500L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Needs the view to exist, so nothing is set before onViewCreated or after the view
        // is gone.
        if (this.notificationsOff && getView() != null) {
            FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 25));
        }
        // The reminder is scheduled only if notifications are enabled, but navigation back with 26
        // happens in either case.
        if (getActivity() != null && this.pendingNotificationPrompt && this.promptShown) {
            if (new NotificationPermission(getActivity()).notificationManager.areNotificationsEnabled()) {
                AppUtils.scheduleReminderNotification(getActivity());
            }
            this.callback.navigateBack(26);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            // Passes true to animateOnboardingIn, while onContentReady later passes false.
            setSubscriptionFlags(true);
            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).logOnboardingPaywall();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Posting delays this runnable until after the view is attached and laid out.
        view.post(new ViewPostRunnable(view, (byte) 1));
        if (getActivity() != null && AppUtils.getOnboardingStep(getActivity()) == 1) {
            // On API 33 and later the flag is set only when notifications are already enabled.
            // Earlier versions have no runtime notification permission, so the flag is set
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (new NotificationPermission(getActivity()).notificationManager.areNotificationsEnabled()) {
                    this.notificationsOff = true;
                }
            } else {
                this.notificationsOff = true;
            }
        }
        if (getActivity() != null) {
            View closeView = view.findViewById(R.id.close_icon);
            this.closeIcon = closeView;
            // With the flag set, the close icon is removed.
            if (this.notificationsOff && closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            // Handler kind 0 serves the close icon, and kinds 1 to 5 follow for ok, the two plan
            // boxes, terms and privacy.
            new PressFeedbackListener(this.closeIcon, true).setClickHandler(new LinkClickListener(this, (byte) 0));
            View okButton = view.findViewById(R.id.ok_button);
            PurchaseManager2 purchaseManager2 = PurchaseManager2.getInstance(getActivity());
            this.billingHelper = purchaseManager2;
            // Registers this fragment's purchase listener on the manager returned by getInstance.
            purchaseManager2.setPurchaseListener(new SessionHolder3(this, (byte) 16));
            new PressFeedbackListener(okButton, true).setClickHandler(new LinkClickListener(this, (byte) 1));
            ScrollView scrollView = view.findViewById(R.id.scroll_view);
            View spacer = view.findViewById(R.id.spacer);
            View topContainer = view.findViewById(R.id.top_container);
            View bottomContainer = view.findViewById(R.id.bottom_container);
            ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayout);
            this.topText = (TextView) view.findViewById(R.id.top_text_1);
            this.bodyText = (TextView) view.findViewById(R.id.txt_1);
            this.constraintLayoutA = (ConstraintLayout) view.findViewById(R.id.constrain_ll_a);
            this.constraintLayoutB = (ConstraintLayout) view.findViewById(R.id.constrain_ll_b);
            // Posted so the scroll adjustment runs after the scroll view and the containers it is
            // given have been measured.
            scrollView.post(new ScrollPositionRunnable(this, scrollView, topContainer, bottomContainer, spacer, constraintLayout, (byte) 2));
            this.linearOne = (LinearLayout) view.findViewById(R.id.linear_one);
            this.textOneA = (TextView) view.findViewById(R.id.text_1a);
            this.textTwoA = (TextView) view.findViewById(R.id.text_2a);
            this.linearTwo = (LinearLayout) view.findViewById(R.id.linear_two);
            this.textOneB = (TextView) view.findViewById(R.id.text_1b);
            this.textTwoB = (TextView) view.findViewById(R.id.text_2b);
            this.bottomText = (TextView) view.findViewById(R.id.bottom_text);
            this.purchaseButton = (TextView) view.findViewById(R.id.purchase_button);
            new PressFeedbackListener(this.linearOne, true).setClickHandler(new LinkClickListener(this, (byte) 2));
            new PressFeedbackListener(this.linearTwo, true).setClickHandler(new LinkClickListener(this, (byte) 3));
            if (this.callback != null) {
                // The cast assumes callback.target is an OnBoardingFragment. Without a callback
                // the price texts and the two bottom strings stay unset.
                ArrayList<PurchaseRecord2> arrayList = ((OnBoardingFragment) this.callback.target).productIds;
                this.subscriptionList = arrayList;
                if (arrayList != null && !arrayList.isEmpty()) {
                    Iterator<PurchaseRecord2> it = this.subscriptionList.iterator();
                    while (it.hasNext()) {
                        PurchaseRecord2 next = it.next();
                        String productId = next.productId;
                        GamePackage purchaseInfo = next.details;
                        // only the subscription product fills the price texts
                        if (productId.equalsIgnoreCase("com.fel.one.subscription")) {
                            this.textTwoA.setText(getActivity().getString(R.string.pw12_tx_2, new Object[]{purchaseInfo.getWeekly().formattedPrice}));
                            // Uses the annual-trial plan's currency code and price in micros. The
                            // result fills textTwoB and is the second argument of purchaseText.
                            String formatMonthlyPrice = AppUtils.formatMonthlyPrice(52, purchaseInfo.getAnnualTrial7().currencyCode, purchaseInfo.getAnnualTrial7().priceMicros);
                            this.textTwoB.setText(getActivity().getString(R.string.pw12_tx_2, new Object[]{formatMonthlyPrice}));
                            this.purchaseText = getActivity().getString(R.string.pw12_tx_3, new Object[]{purchaseInfo.getAnnualTrial7().formattedPrice, formatMonthlyPrice});
                            this.bottomTextTemplate = getActivity().getString(R.string.pw12_tx_4, new Object[]{purchaseInfo.getWeekly().formattedPrice});
                            // Starts with the state-A text, matching the initial screenState. If
                            // several products match, the last one's texts remain.
                            this.bottomText.setText(this.purchaseText);
                        }
                    }
                }
            }
            // Terms and privacy act on release rather than click, unlike the other controls.
            new PressFeedbackListener((TextView) view.findViewById(R.id.termsTxt), true).setReleaseHandler(new LinkClickListener(this, (byte) 4));
            new PressFeedbackListener((TextView) view.findViewById(R.id.privacyTxt), true).setReleaseHandler(new LinkClickListener(this, (byte) 5));
        }
    }

    @Override
    public final void onContentReady() {
        // Runs the slide-in first and then reapplies the callback flags without the onStart
        // animation mode.
        slideIn();
        setSubscriptionFlags(false);
    }

    /**
     * Does nothing without a callback. Otherwise it sets six visibility values to 3 and then calls
     * animateOnboardingIn with z, which is true from the first onStart and false from
     * onContentReady.
     */
    public final void setSubscriptionFlags(boolean z) {
        if (this.callback != null) {
            this.callback.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(3);
            this.callback.setCardVisibility(3);
            this.callback.animateOnboardingIn(z);
        }
    }
}
