/*
 * Shows a discount offer for one category in two phases: a shake phase with a looping animation
 * and a shake detector, then an offer view comparing the picked discount with the regular
 * subscription. onViewCreated picks the offer, reads the subscription length from remote config
 * and chooses the phase by whether a day has passed since the category's last shake; showOfferView
 * switches to the offer phase and wires the option and purchase buttons, and purchase buys
 * whatever selectedOffer holds. shakeState links the phases to onDestroyView, which lengthens the
 * skip period only when the fragment closes still in the shake phase.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class ShakeOfferFragment extends AppFragment
{
    public ShakeDetector2 shakeDetector;
    /**
     * 1 while the shake phase shows, 2 once the offer view is shown; starting at 1 means
     * destruction before showOfferView runs counts as skipping the shake.
     */
    public byte shakeState = 1;
    /**
     * Length of the regular subscription option; 3 unless the remote-config min_months value
     * replaces it in onViewCreated.
     */
    public int minMonths = 3;
    /**
     * Set by purchase before a flow starts so repeated taps return early; the no-connection path
     * leaves it false so the user can retry.
     */
    public boolean purchasing = false;
    public DiscountInfo shakeOffer;
    public DiscountInfo subscriptionProduct;
    /**
     * The offer purchase buys; showOfferView sets it to shakeOffer.
     */
    public DiscountInfo selectedOffer;
    public TaggedDelegate3 offerHolder;

    /**
     * Read from the fragment arguments; keys the per-category show day and skip-days preferences
     * and is passed to OfferHandler.
     */
    public int category = 0;

    public int bonusCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dashboard_shake_offer_layout, container, false);
    }

    public final void leaveOffer()
    {
        // Undoes the portrait lock set in onViewCreated, removes this fragment and posts an
        // analytics event; without a context nothing happens.
        if (getContext() != null)
        {
            AppUtils.resetOrientation((BaseActivity) getContext());

            AppUtils.removeFragment((BaseActivity)getContext(), this);

            Analytics.postEvent(7, EventBus.b());
        }
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // Closing still in the shake phase lengthens the skip period: 0 becomes 2, 2 becomes 4, 4
        // becomes 16, and any other stored value, such as 16 or 32, becomes 32. Closing from the
        // offer view keeps the 0 set by showOfferView.
        int remindDays = 0;
        if (shakeState == 1)
        {
            int current = AppPreferences.getSkipShakeDays(getContext(), category);
            switch (current)
            {
                case 0:
                    remindDays = 2;
                    break;

                case 2:
                    remindDays = 4;
                    break;

                case 4:
                    remindDays = 16;
                    break;

                default:
                    remindDays = 32;
                    break;
            }

            AppPreferences.setSkipShakeDays(category, getContext(), remindDays);
        }

        // Stops sensor callbacks once the view is gone.
        if (shakeDetector != null)
        {
            SensorManager sensorManager = shakeDetector.sensorManager;
            if (sensorManager != null)
            {
                sensorManager.unregisterListener(shakeDetector);
            }
        }

        // If a holder is set, its listener state is detached and marked inactive.
        if (offerHolder != null)
        {
            DelegateWrapper wrapper = (DelegateWrapper) offerHolder.target;
            if (wrapper != null)
            {
                ListenerState state = (ListenerState) wrapper.target;
                state.listener = null;
                state.active = false;
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        //tracking screen view
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Logs a screen view on every resume, not once per creation.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_end_game_shake_offer");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 18));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null)
        {
            // Portrait is forced for both phases; leaveOffer restores the orientation.
            AppUtils.setOrientationSafely((BaseActivity) getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (getArguments() != null)
            {// Get back arguments
                category = getArguments().getInt("category", 0);
            }

            //pick user offer
            shakeOffer = OfferHandler.pickOffer(getContext(), category);
            // Without an offer for this category the fragment removes itself before touching any
            // views.
            if (shakeOffer == null)
            {
                leaveOffer();
                return;
            }

            // The start event is logged only when the host is a BaseAuthActivity, after
            // ensureAnalytics.
            if (getContext() instanceof BaseAuthActivity)
            {
                BaseAuthActivity activity = (BaseAuthActivity) getContext();
                activity.ensureAnalytics();
                Bundle params = new Bundle();
                params.putString("value", "1");
                activity.analytics.logEvent("offer_shake_start", params);
            }

            View cancelBtn = view.findViewById(R.id.closeBtn);
            new PressFeedbackListener(cancelBtn, true).setReleaseHandler(new TaggedDelegate5(this, (byte) 7));

            // min_months comes from the StoreUI remote-config JSON; if that JSON is missing or
            // malformed, or the key is absent, null or non-numeric, months stays 3.
            int months = 3;
            if (getContext() != null)
            {
                String strData = AppPreferences.getRemoteConfigJson(getContext(), "StoreUI");
                if (strData != null)
                {
                    try
                    {
                        JSONObject xmlObject = new JSONObject(strData);
                        if (!xmlObject.isNull("min_months"))
                            months = xmlObject.getInt("min_months");
                    }
                    catch (JSONException e)
                    {
                        String error = e.getMessage();
                    }
                }
            }
            minMonths = months;

            // Maps the length to a plan: 12 to yearly, 1 to monthly, 6 to half-year, and every
            // other value, including the default 3, to quarterly.
            subscriptionProduct = new DiscountInfo(minMonths == 12
                    ? SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.subscription").getYearly()
                    : minMonths == 1
                    ? SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.subscription").getMonthly()
                    : minMonths == 6
                    ? SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.subscription").getHalfYear()
                    : SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.subscription").getQuarterly());

            int showDay = AppUtils.getTodayEpochDay();
            int lastDay = AppPreferences.getShakeShowDay(getContext(), category);

            // Today 19001 with a last show of 19000 gives 1, so the shake runs; a show earlier
            // today gives 0 and a stored day in the future gives a negative value, both going
            // straight to the offer.
            if (showDay - lastDay  >= 1)
            {
                shakeState = 1;
            }
            else
            {
                shakeState = 2;
            }

            if (shakeState == 1)
            {
                Context context = getContext();
                // Stores today's epoch day under a key built from category and suffix, e.g.
                // category 2 gives shake_show_day_2_ followed by the suffix; apply writes
                // asynchronously.
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                if (preferences != null)
                {
                    String suffix = AppPreferences.getKeySuffix(context);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null)
                    {
                        editor.putInt("shake_show_day_" + category + "_" + suffix, AppUtils.getTodayEpochDay());
                        editor.apply();
                    }
                }

                if (getContext() != null)
                {
                    final LottieAnimationView stupAnimation = view.findViewById(R.id.topLottieView);
                    final TextViewCustom titleTxt = view.findViewById(R.id.titleTxt);
                    final View shakeContainer = view.findViewById(R.id.shakeContainer);
                    final View offerContainer = view.findViewById(R.id.offerContainer);

                    // Only the shake container shows with a looping animation; the offer container
                    // stays gone until showOfferView.
                    shakeContainer.setVisibility(View.VISIBLE);
                    offerContainer.setVisibility(View.GONE);

                    titleTxt.setText(getContext().getResources().getString(R.string.da_of_sh_f_ti));

                    stupAnimation.setAnimation("stup_1_3x4.json");
                    stupAnimation.setRepeatCount(LottieDrawable.INFINITE);

                    // A new detector is made for each shake phase; onDestroyView unregisters it
                    // from its sensor manager.
                    shakeDetector = new ShakeDetector2(getContext());

                    AnimationCallback2 animationCallback = new AnimationCallback2(this, stupAnimation, view, (byte) 5);

                    // create the callback holder on first use
                    ShakeCallbackHolder callbackHolder = shakeDetector.callbackHolder;
                    if (callbackHolder == null)
                    {
                        callbackHolder = new ShakeCallbackHolder((byte) 18);
                        shakeDetector.callbackHolder = callbackHolder;
                    }
                    callbackHolder.callback = animationCallback;
                }

            }
            else
            {
                showOfferView(view);
            }
        }
    }

    public final void purchase()
    {
        // Re-entry guard: while purchasing is set, further calls are ignored.
        if (purchasing)
        {
            return;
        }

        int connectionState = AppUtils.getNetworkType(getContext());
        if (connectionState == 0) //no internet
        {
            // Shows an info dialog and returns without setting purchasing.
            InfoDialog dialog = new InfoDialog();
            dialog.show(getContext(),
                    getResources().getString(R.string.internet_connection_title),
                    getResources().getString(R.string.internet_connection_message));

            return;
        }

        purchasing = true;

        PurchaseManager2 manager = PurchaseManager2.getInstance(getContext());
        // The listener is set before either flow starts.
        manager.setPurchaseListener(new ActionDispatcher2(this, (byte) 9));

        // Lifetime products start a one-time in-app purchase with purchaseGroup; all others start
        // a subscription with purchasePlan.
        boolean isLifetime = AppUtils.isLifetimeProduct(selectedOffer.getDetails().productId);
        if (isLifetime)
        {
            manager.startInAppPurchase(((Activity)getContext()), selectedOffer.purchaseGroup);
        }
        else
        {
            manager.startSubscriptionPurchase(((Activity)getContext()), selectedOffer.purchasePlan);
        }
    }

    public final void showOfferView(View parentView)
    {
        // Without a context nothing is shown.
        if (getContext() == null)
        {
            return;
        }

        final View shakeContainer = parentView.findViewById(R.id.shakeContainer);
        final View offerContainer = parentView.findViewById(R.id.offerContainer);
        final View offerItem = parentView.findViewById(R.id.offerItem);
        final View normalItem = parentView.findViewById(R.id.normalItem);

        final CheckBox offerCheckBox = parentView.findViewById(R.id.offerCheckBox);
        final CheckBox normalCheckBox = parentView.findViewById(R.id.normalCheckBox);

        final TextViewCustom discountTxt = parentView.findViewById(R.id.discountTxt);
        final TextViewCustom purchaseBtn = parentView.findViewById(R.id.useDiscountBtn);
        final TextViewCustom purchaseBtn2 = parentView.findViewById(R.id.useDiscountBtn2);

        final LottieAnimationView animationView = parentView.findViewById(R.id.topLottieView);
        final TextView offerNameTxt = parentView.findViewById(R.id.courseNameTxt);
        final TextView offerPriceTxt = parentView.findViewById(R.id.offerPriceTxt);
        final TextView offerOldPriceTxt = parentView.findViewById(R.id.oldPriceTxt);
        final TextViewCustom monthPriceTxt = parentView.findViewById(R.id.monthPriceTxt);
        final TextView subNameTxt = parentView.findViewById(R.id.normalCourseNameTxt);
        final TextView subPriceTxt = parentView.findViewById(R.id.normalPriceTxt);
        final TextView termsOfUseTxt = parentView.findViewById(R.id.termsTxt);

        TextViewCustom titleTxt = parentView.findViewById(R.id.titleTxt);

        titleTxt.setText(getContext().getResources().getString(R.string.da_of_sh_ti));
        // Entering the offer view ends the shake phase and resets the skip days to 0, so
        // onDestroyView will not lengthen them.
        shakeState = 2;

        AppPreferences.setSkipShakeDays(category, getContext(), 0);

        if (getContext() instanceof BaseAuthActivity)
        {
            BaseAuthActivity activity = (BaseAuthActivity) getContext();
            activity.ensureAnalytics();
            Bundle params = new Bundle();
            params.putString("value", "1");
            activity.analytics.logEvent("offer_shake_end", params);
        }

        offerNameTxt.setText(AppUtils.replaceLanguageTags(getActivity(), getString(R.string.da_of_sh_co_na)));
        subNameTxt.setText(AppUtils.replaceLanguageTags(getActivity(), getString(R.string.da_of_sh_co_na)));

        // The regular option's label uses minMonths and the price of the plan chosen in
        // onViewCreated.
        String subPrice = subscriptionProduct.getDetails().price;
        subPriceTxt.setText(getContext().getResources().getString(R.string.da_of_sh_sub, String.valueOf(minMonths), subPrice));

        int discount = shakeOffer.getDetails().getDiscountPercent();
        boolean isLifetime = AppUtils.isLifetimeProduct(shakeOffer.getDetails().productId);

        // A lifetime offer stands alone: the regular option and monthly price are hidden, and the
        // struck-through old price is the lifetime product's one-time price. Otherwise the old
        // price is the regular yearly price and the monthly figure spreads the offer's micro-unit
        // price over 12 months.
        if (isLifetime)
        {
            offerPriceTxt.setText(getContext().getResources().getString(R.string.da_of_sh_lif, shakeOffer.getDetails().price));

            SpannableString spanString = new SpannableString(SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.premium.lifetime").getOneTime().formattedPrice);
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offerOldPriceTxt.setText(spanString);

            monthPriceTxt.setVisibility(View.GONE);
            normalItem.setVisibility(View.GONE);
        }
        else
        {
            offerPriceTxt.setText(getContext().getResources().getString(R.string.da_of_sh_yea, shakeOffer.getDetails().price));

            SpannableString spanString = new SpannableString(SubscriptionManager.getInstance(getContext()).getProductDetails("com.fel.one.subscription").getYearly().formattedPrice);
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offerOldPriceTxt.setText(spanString);

            monthPriceTxt.setText(getContext().getResources().getString(R.string.da_of_sh_mon, AppUtils.getMonthlyPrice(12, shakeOffer.getDetails().priceMicros, shakeOffer.getDetails().currencyCode)));
            monthPriceTxt.setVisibility(View.VISIBLE);
        }

        final ColorStateList linkColor = ColorUtils2.getColorStateList(getContext(), R.color.text_color_5);
        // The terms line is legacy-mode HTML with two anchors put into the template;
        // LinkMovementMethod makes them tappable and linkColor colours them.
        Spanned result = Html.fromHtml(getContext().getResources().getString(R.string.da_of_sh_r_1,  "<a href=\"https://www.language-app.example/termsapp/\">Terms</a>", "<a href=\"https://www.language-app.example/privacyapp/\">Privacy Policy.</a>"), Html.FROM_HTML_MODE_LEGACY);
        termsOfUseTxt.setMovementMethod(LinkMovementMethod.getInstance());
        termsOfUseTxt.setLinkTextColor(linkColor);
        termsOfUseTxt.setText(result);

        shakeContainer.setVisibility(View.GONE);
        offerContainer.setVisibility(View.VISIBLE);
        // Alpha jumps to 0 at once, then fades to 1 over 250 ms.
        offerContainer.animate().alpha(0).setDuration(0).start();
        offerContainer.animate().alpha(1).setDuration(250).start();

        final ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) animationView.getLayoutParams();
        // The header animation switches to a 3:2 ratio for the discount artwork.
        layoutParams.dimensionRatio = "3:2";

        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Only whole tens from 10 to 70 have artwork; any other discount, such as 25, hides the
        // view, though playAnimation is still called.
        if (discount == 10)
        {
            animationView.setAnimation("10off.json");
        }
        else if (discount == 20)
        {
            animationView.setAnimation("20off.json");
        }
        else if (discount == 30)
        {
            animationView.setAnimation("30off.json");
        }
        else if (discount == 40)
        {
            animationView.setAnimation("40off.json");
        }
        else if (discount == 50)
        {
            animationView.setAnimation("50off.json");
        }
        else if (discount == 60)
        {
            animationView.setAnimation("60off.json");
        }
        else if (discount == 70)
        {
            animationView.setAnimation("70off.json");
        }
        else
        {
            animationView.setVisibility(View.GONE);
        }

        animationView.playAnimation();

        // A 30 percent discount passes "30%" to the template.
        discountTxt.setText(getContext().getResources().getString(R.string.da_of_sh_dis, String.valueOf(discount) + "%"));

        // The offer option starts selected: highlighted background, checked box, and selectedOffer
        // set to shakeOffer.
        offerItem.setBackground(getContext().getDrawable(R.drawable.background_shake_item_selected));
        normalItem.setBackground(getContext().getDrawable(R.drawable.background_shake_item_unselected));
        discountTxt.setBackground(getContext().getDrawable(R.drawable.background_shake_item_discount_selected));

        offerCheckBox.setChecked(true);
        normalCheckBox.setChecked(false);

        purchaseBtn.setText(getContext().getResources().getString(R.string.da_of_sh_btn));
        purchaseBtn2.setText(getContext().getResources().getString(R.string.da_of_sh_btn));

        selectedOffer = shakeOffer;

        // Both buttons and both option items get press feedback; the two ShakeOptionClickListener
        // instances share the same views and differ only in their tag, 0 for the offer item and 1
        // for the regular item.
        new PressFeedbackListener(purchaseBtn, true).setClickHandler(new StreamCacheHelper(this, (byte) 10));
        new PressFeedbackListener(purchaseBtn2, true).setClickHandler(new GenericDispatcher(this, (byte) 9));
        new PressFeedbackListener(offerItem, true).setClickHandler(new ShakeOptionClickListener(this, offerItem, normalItem, discountTxt, offerCheckBox, normalCheckBox, purchaseBtn, purchaseBtn2, (byte) 0));
        new PressFeedbackListener(normalItem, true).setClickHandler(new ShakeOptionClickListener(this, offerItem, normalItem, discountTxt, offerCheckBox, normalCheckBox, purchaseBtn, purchaseBtn2, (byte) 1));
    }
}
