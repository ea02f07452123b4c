/*
 * A popup fragment that shows a gift offer. On view creation it locks portrait orientation, sets a
 * title and Lottie animation, and fills itemsLayoutList with one text row per string built from
 * the course language, native language and available word and phrase counts. onCloseClick restores
 * tablet orientation, replaces the fragment and posts an analytics event. animateOut slides the
 * animation and each row to the left and posts follow-up tasks. When the view is destroyed it
 * reschedules the 3_DAYS_EXPIRED notification and clears two references held by the dialog manager
 * reached through dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public class GiftThreeDaysFragment extends PopupBaseFragment {

    public GenericDispatcher dispatcher = null;
    public byte stage = 0;
    public LayoutInflater inflater;

    public GiftThreeDaysFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dashboard_gift_3_days_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The orientation lock, inflater service and preference reads below all need a context;
        // without one the view stays exactly as inflated.
        if (getContext() == null) return;

        // The cast assumes the host context is a BaseActivity.
        AppUtils.setOrientationSafely((BaseActivity) getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View showLessBtn = view.findViewById(R.id.nextBtn);
        PressFeedbackListener showLessCallback = new PressFeedbackListener(showLessBtn, true);
        // The next button's click goes to a TaskHolder that receives this fragment and its root
        // view.
        showLessCallback.setClickHandler(new TaskHolder(this, view, (byte) 5));

        // Kept in a field and used to inflate each row in the loop below.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ((LinearLayout) view.findViewById(R.id.itemsLayoutList)).removeAllViewsInLayout();

        stage = 1;

        TextViewCustom txt = view.findViewById(R.id.titleTxt);
        txt.setText(getResources().getString(R.string.da_gi_of_ad_se));

        LottieAnimationView animation = view.findViewById(R.id.animationLottie);
        animation.setAnimation("src_prem_3x2.json");

        ((LinearLayout) view.findViewById(R.id.itemsLayoutList)).removeAllViewsInLayout();
        ArrayList<String> listData = new ArrayList<>();

        int activeLanguage = AppUtils.getCurrentCourseCode(getActivity());
        int nativeLanguageId = PreferenceStore.getNativeLanguageCode(getActivity());

        String activeLanguageString = AppUtils.getLanguageTitleForApp(getActivity(), activeLanguage);

        // Text section 1 - course language alone or with the native language
        if (activeLanguage != nativeLanguageId) {
            // Differing languages give sls_1 both titles as format arguments, the course title
            // first; equal languages give sls_0 the course title alone.
            Object[] arrayLanguages = {activeLanguageString, AppUtils.getLanguageTitleForApp(getActivity(), nativeLanguageId)};
            listData.add(getResources().getString(R.string.sls_1, arrayLanguages));
        } else {
            listData.add(getResources().getString(R.string.sls_0, activeLanguageString));
        }

        // Text section 2 - available resources
        listData.add(getResources().getString(R.string.sls_2, String.valueOf(PreferenceStore.getAvailableResource(getContext(), "words")), String.valueOf(PreferenceStore.getAvailableResource(getContext(), "phrases"))));

        // Text section 3,4,5
        listData.add(getResources().getString(R.string.sls_3));
        listData.add(getResources().getString(R.string.sls_4));
        listData.add(getResources().getString(R.string.sls_5));

        // Text section 6,7
        listData.add(getResources().getString(R.string.sls_7));
        listData.add(getResources().getString(R.string.sls_8));

        // Each string becomes one row appended in list order, so the seven strings above give
        // seven rows.
        for (String stringText : listData) {
            ViewGroup main = view.findViewById(R.id.itemsLayoutList);
            // Inflated without a parent, so the row takes its layout params from the addView call:
            // full width, wrapped height.
            View itemView = inflater.inflate(R.layout.dashboard_gift_3_days_item_layout, null, false);
            main.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextViewCustom) itemView.findViewById(R.id.descriptionTxt)).setText(stringText);
        }
    }

    public final void onCloseClick() {

        if (getContext() == null) return;

        // Restores the tablet orientation before replacing the fragment, undoing the portrait lock
        // set in onViewCreated.
        AppUtils.setOrientationForTablet((BaseActivity) getContext());
        AppUtils.replaceFragmentSafely((BaseActivity) getContext(), this);
        Analytics.postEvent(7, EventHub.getDefault());
    }

    public final void animateOut(View view, ArrayList listData, String action) {

        // slide the animation out
        View animationView = view.findViewById(R.id.animationLottie);
        // Moves the animation 1000 pixels left over 250 ms; the runnable posted next has the same
        // 250 ms delay.
        animationView.animate().translationX(-1000).setDuration(250).start();

        new Handler().postDelayed(new DelayedScrollRunnable(animationView, action, (byte) 7), 250);

        ViewGroup containerView = (LinearLayout) view.findViewById(R.id.itemsLayoutList);

        // slide each item out, then continue after the last one
        for (int i = 0; i < containerView.getChildCount(); i++) {
            View containerItem = containerView.getChildAt(i);
            // Row i starts after i * 50 ms, so with seven rows the last begins at 300 ms and ends
            // at 550 ms.
            containerItem.animate().translationX(-1000).alpha(0.0f).setDuration(250).setStartDelay(i * (50)).start();

            // The follow-up task is posted once, from the last row's iteration, 250 ms from this
            // call; an empty list posts nothing.
            if (i == (containerView.getChildCount() - 1)) {
                new Handler().postDelayed(new DelayedTask3(this, containerView, listData, view, (byte) 1), 250);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Run when the back key is released.
        FragmentHelper.registerCallback(this, new FragmentActionRunnable(this, (byte) 14));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The 3_DAYS_EXPIRED notification for the current course is cancelled and then scheduled
        // again, with the time from computeTriggerTime and the open_reverse_trial_offer action.
        if (getContext() != null) {
            Context context = getContext();
            if (context != null) {
                int currentCourseCode = AppUtils.getCurrentCourseCode(context);

                AppRatingHelper.cancelNotification(currentCourseCode, 0, context, "3_DAYS_EXPIRED");
                AppRatingHelper.scheduleAlarm(context, "3_DAYS_EXPIRED", currentCourseCode, 0, "open_reverse_trial_offer",
                        AppRatingHelper.computeTriggerTime(currentCourseCode, 0, 1, context, "3_DAYS_EXPIRED"));
            }
        }

        // clear the dialog manager's references
        if (dispatcher != null) {
            // The chain dispatcher.target, then first, then owner must end at a
            // PromoDialogManager; its active callback and extra dialog are set to null.
            TaggedCallback dispatcherTmp = (TaggedCallback) dispatcher.target;
            if (dispatcherTmp != null) {
                PromoDialogManager tmp = (PromoDialogManager) ((TaskCompleteCallback) dispatcherTmp.first).owner;
                tmp.activeCallback = null;
                tmp.extraDialog = null;
            }
        }
    }
}
