/*
 * Shows the sign-in choices: a back control, an optional have-account button, a terms-and-privacy
 * line with tappable links, buttons for Google, email, Facebook, Microsoft and Yahoo, and a More
 * control that expands extra rows. setupViews wires every handler. It runs once on creation and
 * again after an orientation change, which rebuilds the layout inside the existing root instead of
 * recreating the fragment. A sticky refresh event of type 2 replaces the fragment. onDestroyView
 * notifies MainActivity only when both auth fragment tag lookups return null.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SignInFragment extends BaseFragment4 {

    /**
     * Orientation the current layout was built for; -1 until onViewCreated sets it.
     */
    public int orientation = -1;
    /**
     * When true, setupViews shows and wires the have-account button. Set it before the view is
     * created or rebuilt.
     */
    public boolean showAccountButton = false;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a real orientation change triggers a rebuild. The old children are removed, and a
        // fresh layout is inflated, rewired by setupViews and added to the same root.
        if (orientation != newConfig.orientation) {
            try {
                ViewGroup rootView = (ViewGroup) getView();
                if (rootView != null && getActivity() != null) {
                    rootView.removeAllViewsInLayout();
                    // Passing rootView only supplies layout params, because onCreateView inflates
                    // with attachToRoot false; the view is attached explicitly below.
                    View v = onCreateView(getActivity().getLayoutInflater(), rootView, null);

                    if (v != null) {
                        setupViews(v);
                        rootView.addView(v);
                    }
                }
            } catch (NullPointerException ignored) {

            }

            // Recorded even if the rebuild hit a NullPointerException, so the same orientation is
            // not rebuilt again.
            orientation = newConfig.orientation;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.performance_register_first_layout, container, false);

        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            // 1 is View.LAYOUT_DIRECTION_RTL. It is applied when AppUtils.isSpecialCourse is true
            // for the native language code.
            rootView.setLayoutDirection(1);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The activity's auth-closed callback runs only when both tag lookups return null and an
        // activity is still attached.
        if (getActivity() != null && getActivity().getSupportFragmentManager().D("performance_sign_in_fragment_tag") == null && getActivity().getSupportFragmentManager().D("performance_register_fragment_tag") == null) {
            ((MainActivity) getActivity()).onPerformanceAuthClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(RefreshEvent event) {
        if (event == null) return;

        // Only type 2 acts. Because the subscription is sticky, a type 2 event posted before this
        // fragment subscribed is also delivered.
        if (event.type == 2) {
            AppUtils.replaceFragmentOptionalAnim(getActivity(), this, false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!EventBus.b().e(this)) {
            EventBus.b().k(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.b().m(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        orientation = AppUtils.getOrientation(getActivity());
        setupViews(view);
    }

    /**
     * Must run on every newly inflated view, since handlers are bound to the specific views found
     * here. PerformanceClickHandler actions are told apart by their byte: 0 is have-account, 1
     * Google, 2 email, 3 Facebook, 4 Microsoft and 5 Yahoo.
     */
    public final void setupViews(View view) {
        RelativeLayout backButtonLayout = view.findViewById(R.id.backButton);
        backButtonLayout.setOnClickListener(new ClickCloseAction(this, (byte) 7));

        if (showAccountButton) {
            View haveAccountButton = view.findViewById(R.id.register_have_account_button);
            haveAccountButton.setVisibility(View.VISIBLE);

            final PressFeedbackListener haveAccountButtonClickHandler = new PressFeedbackListener(haveAccountButton, true);
            haveAccountButtonClickHandler.setClickHandler(new PerformanceClickHandler(this, (byte) 0));
        }

        TextView termsPolicyTextView = view.findViewById(R.id.terms_policy_login_text);
        // The two anchors and the escaped ampersand are format arguments of the resource string.
        // The result is parsed as legacy HTML so that the anchors become link spans.
        Spanned termsPolicyText = Html.fromHtml(getString(R.string.terms_and_policy_text, "<a href=\"https://www.langapp.example/termsapp/\">Terms</a>", "<a href=\"https://www.langapp.example/privacyapp/\">Privacy Policy.</a>", "&amp;"), Html.FROM_HTML_MODE_LEGACY);
        // The movement method makes the link spans respond to taps; without it they would render
        // but do nothing.
        termsPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsPolicyTextView.setLinkTextColor(ColorUtils2.getColor(getActivity(), R.color.text_color_5));
        termsPolicyTextView.setText(termsPolicyText);

        CardView googleCardView = view.findViewById(R.id.sign_in_google_button);
        PressFeedbackListener googleClickHandler = new PressFeedbackListener(googleCardView, true);
        googleClickHandler.setReleaseHandler(new PerformanceClickHandler(this, (byte) 1));

        View signInWithEmail = view.findViewById(R.id.sign_in_email);
        PressFeedbackListener emailClickHandler = new PressFeedbackListener(signInWithEmail, true);
        emailClickHandler.setReleaseHandler(new PerformanceClickHandler(this, (byte) 2));

        View signInMore = view.findViewById(R.id.sign_in_other);
        final ExpandableRelativeLayout bottomFirstLayout = view.findViewById(R.id.expanded_one);
        final ExpandableRelativeLayout bottomSecondLayout = view.findViewById(R.id.expanded_two);

        final TextView facebookTextView = view.findViewById(R.id.facebook_text_view);
        final TextView yahooTextView = view.findViewById(R.id.sign_in_yahoo_text);
        final TextView microsoftTextView = view.findViewById(R.id.microsoft_text_view);
        // One duration read from an integer resource, shared by the expand listener for both
        // expandable layouts.
        final int animEDuration = getActivity().getResources().getInteger(R.integer.onboarding_expand_collapse_animation);

        PressFeedbackListener moreClickHandler = new PressFeedbackListener(signInMore, true);
        // The More control drives both expandable layouts and the Facebook, Yahoo and Microsoft
        // labels with that duration.
        moreClickHandler.setReleaseHandler(new ExpandClickListener(bottomFirstLayout, bottomSecondLayout, facebookTextView, animEDuration, yahooTextView, microsoftTextView, (byte) 0));

        View signInFb = view.findViewById(R.id.sign_in_facebook_button);
        PressFeedbackListener fbClickHandler = new PressFeedbackListener(signInFb, true);
        fbClickHandler.setReleaseHandler(new PerformanceClickHandler(this, (byte) 3));

        View signInMs = view.findViewById(R.id.sign_in_microsoft_button);
        PressFeedbackListener msClickHandler = new PressFeedbackListener(signInMs, true);
        msClickHandler.setReleaseHandler(new PerformanceClickHandler(this, (byte) 4));

        View signInYahoo = view.findViewById(R.id.sign_in_yahoo_button);
        PressFeedbackListener yahooClickHandler = new PressFeedbackListener(signInYahoo, true);
        yahooClickHandler.setReleaseHandler(new PerformanceClickHandler(this, (byte) 5));
    }
}
