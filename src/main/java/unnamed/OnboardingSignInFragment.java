/*
 * Runs the onboarding sign-in screen. When its view is created, it fills the header from the
 * current course's phrase database and flag image, renders the terms text with clickable links,
 * and attaches press listeners to the back, expand and provider buttons. The screen listens on
 * EventBus only between onResume and onStop. A RefreshEvent of type 2 arriving in that window logs
 * the new account and moves on. configureSheet resets the host callback's sections: it runs
 * animated on the first start and unanimated once content is ready.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class OnboardingSignInFragment extends OnboardingFragment2 {
    /**
     * Stays false until the first onStart, so the animated sheet setup and the registration log
     * run once per fragment instance, not on every return to the foreground.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_21, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Null events and every type other than 2 are ignored.
        if (event != null && event.type == 2) {
            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).logRegisteredNewAccount();
            }
            // With a BaseAuthActivity host that is not signed in with the specific type, the host
            // must also be a SplashActivity, because the else branch casts to it. A host of any
            // other type always navigates back with 23.
            if (getActivity() instanceof BaseAuthActivity) {
                if (((BaseAuthActivity) getActivity()).isSignedInWithSpecificType()) {
                    this.callback.navigateBack(23);
                } else {
                    ((SplashActivity) getActivity()).navigateNext(true);
                }
            } else {
                this.callback.navigateBack(23);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check prevents a second registration when onResume repeats without an onStop in
        // between, for example after a pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            configureSheet(true);
            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).logRegisterAccount();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so events are delivered only while the fragment
        // is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        View backButton = root.findViewById(R.id.backButton);
        new PressFeedbackListener(backButton, true).setReleaseHandler(new SessionHolder3(this, (byte) 13));

        TextView headerText = root.findViewById(R.id.on_boarding_header_text);
        BaseActivity baseActivity = getActivity();
        PhraseDatabase database = DatabaseFactory.getInstance(baseActivity);

        // The attached name is "Phrases_" plus the course code, for example "Phrases_es" for code
        // "es". The query then uses that name as its schema prefix.
        String tableName = "Phrases_" + AppUtils.getCurrentCourseCode(baseActivity);
        database.attachDatabase(baseActivity, tableName);

        // Reads the translation of phrase 157 and uses only the first column of the first row.
        Cursor cursor = database.rawQuery("Select LanguageTranslation from " + tableName + ". PhraseTranslations where PhraseID = 157");
        String headerMessage = null;
        // If the cursor is null or has no rows, headerMessage stays null and the header keeps its
        // layout text.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                headerMessage = cursor.getString(0);
            }
            cursor.close();
        }
        if (headerMessage != null) {
            headerText.setText(headerMessage);
        }

        ImageView headerImage = root.findViewById(R.id.on_boarding_header_image);
        // Uses the same course code, for example "flag_es", to look up the drawable.
        String flagName = "flag_" + AppUtils.getCurrentCourseCode(getActivity());
        headerImage.setImageResource(AppUtils.getDrawableId(getActivity(), flagName));

        TextView termsPolicy = root.findViewById(R.id.terms_policy_login_text);
        // The anchor labels are replaced with localized strings before the text is formatted, and
        // "&amp;" is passed as the third argument.
        String formattedText = getString(R.string.terms_and_policy_text,
                "<a href=\"https://www.lingua-app.example/termsapp/\">Terms</a>"
                        .replace("Terms", getString(R.string.n_on_s124)),
                "<a href=\"https://www.lingua-app.example/privacyapp/\">Privacy Policy.</a>"
                        .replace("Privacy Policy.", getString(R.string.n_on_s125)), "&amp;");
        // Without LinkMovementMethod the anchors would display but not respond to taps.
        termsPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        termsPolicy.setLinkTextColor(ColorUtils2.getColor(getActivity(), R.color.hands_free_highlight_color));
        // Flag 0 is the legacy HTML mode, so the anchors become link spans and the "&amp;"
        // argument renders as a single ampersand.
        termsPolicy.setText(Html.fromHtml(formattedText, 0));

        View otherOptions = root.findViewById(R.id.sign_in_other);
        ExpandableRelativeLayout expandedOne = root.findViewById(R.id.expanded_one);
        ExpandableRelativeLayout expandedTwo = root.findViewById(R.id.expanded_two);
        TextView facebookText = root.findViewById(R.id.facebook_text_view);
        TextView yahooText = root.findViewById(R.id.sign_in_yahoo_text);
        TextView microsoftText = root.findViewById(R.id.microsoft_text_view);

        // Reads the animation duration from resources and passes it, together with both expandable
        // layouts and three provider labels, to the listener on the other-options view.
        int duration = getActivity().getResources().getInteger(R.integer.onboarding_expand_collapse_animation);
        new PressFeedbackListener(otherOptions, true).setReleaseHandler(
                new ExpandClickListener(expandedOne, expandedTwo, facebookText, duration, yahooText, microsoftText, (byte) 2));

        View googleSignIn = root.findViewById(R.id.sign_in_google_button);
        // The five provider buttons share SignInClickHandler with this fragment and differ only in
        // the byte, from 0 to 4.
        new PressFeedbackListener(googleSignIn, true).setReleaseHandler(new SignInClickHandler(this, (byte) 0));

        View emailSignIn = root.findViewById(R.id.sign_in_email);
        new PressFeedbackListener(emailSignIn, true).setReleaseHandler(new SignInClickHandler(this, (byte) 1));

        View facebookSignIn = root.findViewById(R.id.sign_in_facebook_button);
        new PressFeedbackListener(facebookSignIn, true).setReleaseHandler(new SignInClickHandler(this, (byte) 2));

        View microsoftSignIn = root.findViewById(R.id.sign_in_microsoft_button);
        new PressFeedbackListener(microsoftSignIn, true).setReleaseHandler(new SignInClickHandler(this, (byte) 3));

        View yahooSignIn = root.findViewById(R.id.sign_in_yahoo_button);
        new PressFeedbackListener(yahooSignIn, true).setReleaseHandler(new SignInClickHandler(this, (byte) 4));
    }

    @Override
    public final void onContentReady() {
        // Slides the screen in first, then reapplies the sheet setup without animation.
        slideIn();
        configureSheet(false);
    }

    /**
     * Does nothing while callback is null. Otherwise it passes 3 to all six visibility setters and
     * attaches a MultiActionHandler as the transition listener before animateOnboardingIn runs.
     * callback.target must be an OnBoardingFragment, because of the cast.
     */
    public final void configureSheet(boolean animate) {
        if (this.callback != null) {
            this.callback.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(3);
            this.callback.setCardVisibility(3);

            MultiActionHandler handler = new MultiActionHandler(this, (byte) 12);
            ((OnBoardingFragment) this.callback.target).transitionListener = handler;
            this.callback.animateOnboardingIn(animate);
        }
    }
}
