/*
 * Runs an onboarding purchase screen. onViewCreated decides whether the notification step is
 * active, takes the offer list from the callback's target, derives the yearly saving and prices,
 * fills the texts and binds the close, view-all and purchase buttons. onStart (first time only)
 * and onContentReady both go through loadOffers to hide the callback's panels and start its entry
 * animation. toggleOfferList flips isOfferListExpanded, swapping the button label and either
 * clearing the recycler's adapter or building a two-row details list. Several text updates are
 * posted to views instead of run inline.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Onboarding paywall page. It reads offers from the callback's OnBoardingFragment, fills in prices and
 * the savings text, and switches the offer list between expanded and collapsed.
 */
public class OnboardingOfferFragment3 extends OnboardingFragment2 {
    public ScrollView mainScroll;
    public ArrayList<ProductOffer> offers;
    public TextView textTwo, topTextTwo, topTextThree;
    public RecyclerView offerRecyclerView;
    public TextView viewAllOfferButton, purchaseButton;
    /**
     * Guards onStart so loading and paywall logging happen once per fragment instance, though
     * onStart fires on every return to the foreground.
     */
    public boolean isStarted = false;
    public BillingHelper billingHelper;
    public View closeButton, termsPolicyItem;
    /**
     * Starts false, so the toggleOfferList call at the end of onViewCreated expands the list
     * first; each later call flips it.
     */
    public boolean isOfferListExpanded = false;
    public int offerListPosition = 0;
    public String subscriptionPrice = "", familyPrice = "";
    /**
     * Set only in onViewCreated; it gates the delayed task in onPause, the callback registration
     * in onResume and hiding the close button.
     */
    public boolean notificationsEnabled = false;
    // As a billing answer's screen (ViewActionHandler's onPurchase/onPurchaseFailed): where the offer was opened from
    // (11 and 13 go back to step 37, others to 26), how (2: through the notifications step), whether it was bought, and
    // whether the notification permission was asked for.
    public int entryPoint;
    public int openMode;
    public boolean purchased;
    public boolean notificationPermissionRequested;

    @Override
    public final void onPause() {
        super.onPause();
        if (notificationsEnabled) {
            // Runs on the calling thread's looper half a second after pausing, and only while the
            // notification step is active.
            new Handler().postDelayed(new ViewRunnable(this, (byte) 2), 500);
        }
    }

    @Override
    public final void onResume() {
        DebounceTask task;
        super.onResume();
        if (notificationsEnabled && getView() != null) {
            task = new DebounceTask(this, (byte) 21);
            FragmentHelper.registerCallback(this, task);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!isStarted) {
            isStarted = true;
            // Passes true here, while onContentReady passes false.
            loadOffers(true);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).logOnboardingPaywall();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewClickBinder binder;

        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // The notification step is active only when the stored screen mode is 1 and, from API
            // 33 on, the system also reports notifications enabled; older releases need the mode
            // alone.
            if (PrefsHelper.getNotificationScreenMode(getActivity()) == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    NotificationPermission permission = new NotificationPermission(getActivity());
                    if (permission.notificationManager.areNotificationsEnabled()) {
                        notificationsEnabled = true;
                    }
                } else {
                    notificationsEnabled = true;
                }
            }
        }

        // 1) Get Main Components
        mainScroll = view.findViewById(R.id.main_scroll);
        termsPolicyItem = view.findViewById(R.id.termsPolicyItem);
        closeButton = view.findViewById(R.id.close_1);
        // The close view is optional in the layout, so its click binding is skipped when it is
        // absent.
        if (closeButton != null) {
            binder = new ViewClickBinder(closeButton, true);
            binder.setOnClick(new OptionsClickHandler(this, (byte) 0));
        }

        if (callback != null) {
            // Offers come from the callback target cast to OnBoardingFragment; when the list is
            // null or empty, the texts and buttons below are left unset.
            offers = ((OnBoardingFragment) callback.target).productIds;

            if (offers != null && !offers.isEmpty()) {
                // 2) Calc offer percentage
                String offerPercentage = "\u2714\ufe0e " + getString(R.string.n_on_s117, "60%");
                for (ProductOffer offer : offers) {
                    String productId = offer.productId;
                    GamePackage gamePackage = offer.gamePackage;

                    if (productId.equalsIgnoreCase("com.fel.one.subscription")) {
                        subscriptionPrice = gamePackage.getYearly().formattedPrice;

                        int savePercent = -1;
                        try {
                            float fullPrice = gamePackage.getMonthly().priceMicros * 12L / 1E06F;
                            // Rounds the yearly-to-twelve-months ratio to the nearest 5 percent.
                            // For example, monthly 9,990,000 and yearly 59,990,000 micros give
                            // 59.99 / 119.88 = 50.04%; 50.04 / 5 = 10.008, which rounds to 10, and
                            // 10 × 5 = 50, so the saving is 50%. Any exception leaves -1 and keeps
                            // the default.
                            savePercent = 100 - Math.round(gamePackage.getYearly().priceMicros / 1E06F / fullPrice * 100.0F / 5.0F) * 5;
                        } catch (Exception ignore) {
                        }

                        if (savePercent != -1) {
                            offerPercentage = "\u2714\ufe0e " + getString(R.string.n_on_s117, savePercent + "%");
                        }
                    }

                    if (offer.productId.equalsIgnoreCase("com.fel.one.family")) {
                        familyPrice = gamePackage.getYearly().formattedPrice;
                    }
                }

                // Hide close button with notification screen
                if (notificationsEnabled) {
                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }

                // 3) Set texts
                TextView textOne = view.findViewById(R.id.top_text_1);
                // top_text_1, text_1, text_2 and purchase_button must exist in the layout, since
                // setText is called on them without a null check.
                textOne.setText(Html.fromHtml(AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s110, AppUtils.getAccentColor(getActivity()), "6.9")), Html.FROM_HTML_MODE_LEGACY));
                topTextTwo = view.findViewById(R.id.top_text_2);
                if (topTextTwo != null) {
                    // Posted to the view's queue, so it runs later on the UI thread rather than
                    // inside onViewCreated.
                    topTextTwo.post(new ViewRunnable(this, (byte) 1));
                }

                topTextThree = view.findViewById(R.id.top_text_3);
                if (topTextThree != null) {
                    topTextThree.post(new DeferredAction(this, offerPercentage, (byte) 3));
                }
                textOne = view.findViewById(R.id.text_1);
                textOne.setText(getString(R.string.n_on_s111, "6000", "5000"));
                textOne = view.findViewById(R.id.text_2);
                this.textTwo = textOne;
                textOne.setText(Html.fromHtml(getString(R.string.n_on_s127, AppUtils.getTextColorHex(getActivity()), "6"), Html.FROM_HTML_MODE_LEGACY));

                offerRecyclerView = view.findViewById(R.id.recycler_view);
                viewAllOfferButton = view.findViewById(R.id.view_all_offer);
                binder = new ViewClickBinder(viewAllOfferButton, true);
                binder.setOnClick(new OptionsClickHandler(this, (byte) 1));

                purchaseButton = view.findViewById(R.id.purchase_button);
                purchaseButton.setText(getString(R.string.n_on_s116, "7"));

                billingHelper = BillingHelper.getInstance(getActivity());
                View submitButton = view.findViewById(R.id.ok_button);
                binder = new ViewClickBinder(submitButton, true);
                binder.setOnClick(new OptionsClickHandler(this, (byte) 2));
                billingHelper.setPurchaseListener(new BottomSheetController(this, (byte) 17));
            }
        }

        // Runs even without offers; toggleOfferList then returns at once, which keeps it away from
        // the views left unset above.
        toggleOfferList();
    }

    @Override
    public final void onContentReady() {
        // Unlike onStart, this path runs on every call.
        slideIn();
        loadOffers(false);
    }

    /**
     * Does nothing without a callback. Otherwise it passes 3 to the six panel visibility setters,
     * then installs the transition listener on the target before animateOnboardingIn, so the
     * listener is in place when the animation starts.
     */
    public final void loadOffers(boolean showPopup) {
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);

            ActionHandler4 transitionListener = new ActionHandler4(this, (byte) 15);
            ((OnBoardingFragment) callback.target).transitionListener = transitionListener;
            callback.animateOnboardingIn(showPopup);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for the fragment
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_24, container, false);
    }

    /**
     * Returns true for a null view, empty text or any failure while measuring. Otherwise it
     * returns true only when the view's full width, padding included, exceeds the text bounds
     * measured at the view's text size with a default Paint. Before layout the width is 0, so
     * non-empty text reports false.
     */
    public static boolean textFits(TextView tv, String text) {
        // Nothing to measure
        if (tv == null || text.isEmpty()) {
            return true;
        }

        try {
            // Measure the width of the text
            Paint paint = new Paint();
            Rect textBounds = new Rect();
            paint.setTextSize(tv.getTextSize());
            paint.getTextBounds(text, 0, text.length(), textBounds);

            // Compare the width of the text with the width of the TextView
            return tv.getWidth() > textBounds.width();
        } catch (Exception e) {
            // Handle any other unforeseen exceptions
            return true;
        }
    }

    /**
     * Collapsing clears the adapter and shows top_text_3 again; expanding resets offerListPosition
     * and builds a new adapter each time. The empty-list guard also protects the fields bound only
     * when offers exist.
     */
    public final void toggleOfferList() {
        if (offers == null || offers.isEmpty()) {
            return;
        }

        if (isOfferListExpanded) {
            viewAllOfferButton.setText(getString(R.string.n_on_s129));
            textTwo.post(new ViewRunnable(this, (byte) 3));
            topTextTwo.post(new ViewRunnable(this, (byte) 4));
            topTextThree.setVisibility(View.VISIBLE);
            isOfferListExpanded = false;
            offerRecyclerView.setAdapter(null);
        } else {
            viewAllOfferButton.setText(getString(R.string.n_on_s126));
            textTwo.post(new ViewRunnable(this, (byte) 5));
            topTextTwo.post(new ViewRunnable(this, (byte) 6));
            offerListPosition = 0;
            isOfferListExpanded = true;

            if (offers == null || offers.isEmpty()) {
                return;
            }

            // Both stay empty when no subscription product is listed, and the rows are then built
            // with empty prices.
            String dayTotalPrice = "", perMonthPrice = "";
            String courseName = AppUtils.getLanguageTitleForApp(getActivity(), AppUtils.getCurrentCourseCode(getActivity()));

            for (ProductOffer offer : offers) {
                String productId = offer.productId;
                GamePackage gamePackage = offer.gamePackage;

                if (productId.equalsIgnoreCase("com.fel.one.subscription")) {
                    dayTotalPrice = gamePackage.getMonthly().formattedPrice;
                    perMonthPrice = AppUtils.formatPricePerPeriod(12, gamePackage.getMonthly().currencyCode, gamePackage.getMonthly().priceMicros);
                }
            }

            BaseActivity2 baseActiv = getActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActiv);
            offerRecyclerView.setLayoutManager(linearLayoutManager);

            ArrayList<FieldEntry> textPairs = new ArrayList<>();
            // Row 1 holds the subscription's monthly formatted price and the figure from
            // formatPricePerPeriod; row 2 holds the current course's title.
            textPairs.add(new FieldEntry(1, getString(R.string.n_on_s118), getString(R.string.n_on_s119, dayTotalPrice), getString(R.string.n_on_s120, StringHelper.concat(perMonthPrice, "\n"))));
            textPairs.add(new FieldEntry(2, getString(R.string.n_on_s121), courseName, AppUtils.formatText(getString(R.string.n_on_s122))));

            OfferDetailsAdapter adapter = new OfferDetailsAdapter(getActivity(), textPairs, (byte) 5);
            // The highlighter gets the same price and course strings shown in the rows.
            adapter.listener = new OfferDetailsHighlighter(this, dayTotalPrice, courseName, (byte) 25);

            offerRecyclerView.setAdapter(adapter);
        }
    }

    // True when the text, drawn with the view's paint, is wider than the view's room for text.
    public static boolean doesTextOverflow(TextView view, String text) {
        // Room excludes horizontal padding and uses the view's own Paint, unlike textFits; zero or
        // negative room gives false. For example, width 300 with 20 padding on each side leaves
        // 260, so text measuring 270 overflows.
        int room = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        return room > 0 && view.getPaint().measureText(text) > room;
    }
}
