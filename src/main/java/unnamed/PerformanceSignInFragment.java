/*
 * Sign-in screen fragment that inflates a layout of provider buttons and wires each one to a
 * press-feedback listener. onCreateView builds the view and onViewCreated wires it through
 * setupViews, after recording the current orientation. When the orientation changes, those same
 * two steps run again inside the existing root view. From onResume until onStop it listens on the
 * event bus for sticky refresh events and replaces itself on type 2. When its view is destroyed it
 * brings back the main activity's bottom navigation, unless a fragment tagged for sign-in or
 * register is still present.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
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

public class PerformanceSignInFragment extends BaseFragment4 {
    /**
     * This holds the last orientation seen. -1 matches no Configuration orientation value, so it
     * only means nothing has been recorded yet.
     */
    public int orientation = -1;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final int newOrientation = newConfig.orientation;
        // Only a real change rebuilds the screen. The root's children are dropped, and a fresh
        // view is inflated with no saved state. setupViews then rewires it before it is added,
        // because the new buttons would otherwise have no listeners.
        if (orientation != newOrientation) {
            try {
                ViewGroup v = (ViewGroup) getView();
                if (v != null && getActivity() != null) {
                    v.removeAllViewsInLayout();
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View view = onCreateView(inflater, v, null); // re inflate the layout
                    if (view != null) {
                        setupViews(view);
                        v.addView(view);
                    }
                }
            } catch (NullPointerException e) {
            }
            // The new orientation is recorded even if the rebuild was skipped or a
            // NullPointerException was swallowed, so the same orientation does not trigger another
            // rebuild.
            orientation = newConfig.orientation;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.performance_sign_in_first_layout, container, false);

        // The whole layout is mirrored right-to-left when AppUtils.isSpecialCourse holds for the
        // stored native language code.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Bottom navigation comes back only when neither tagged fragment is found, so it stays
        // hidden while sign-in or register is still shown. The host must be a MainActivity for the
        // cast.
        if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag") == null &&
                getActivity().getSupportFragmentManager().findFragmentByTag("performance_register_fragment_tag") == null)
            ((MainActivity) getActivity()).showBottomNavigation();
    }

    /**
     * Because delivery is sticky, a refresh event posted before registration still arrives on the
     * main thread once onResume registers. Only type 2 replaces this fragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.type == 2)
            AppUtils.replaceFragmentOptionalAnim(getActivity(), this, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check keeps a repeated resume from registering the same subscriber twice. onStop
        // undoes the registration, so events arrive only between resume and stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeding the orientation here means the first configuration change compares against the
        // real value instead of -1.
        orientation = AppUtils.getOrientation(getActivity());
        setupViews(view);
    }

    // *************************************************************************************************************
    // ********************************************* SETUP VIEWS ***************************************************
    // *************************************************************************************************************
    public final void setupViews(View view) {
        // Each button's work happens in the release handler of its PressFeedbackListener. The
        // ActionClickListener2 instances differ only in the byte code passed along with this
        // fragment.
        RelativeLayout backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new ClickCloseAction(this, (byte) 9));

        CardView signInButton = view.findViewById(R.id.sign_in_google_button);
        PressFeedbackListener signInFeedback = new PressFeedbackListener(signInButton, true);
        signInFeedback.setReleaseHandler(new ActionClickListener2(this, (byte) 0));

        View signInEmail = view.findViewById(R.id.sign_in_email);
        PressFeedbackListener emailSignUpFeedback = new PressFeedbackListener(signInEmail, true);
        emailSignUpFeedback.setReleaseHandler(new ActionClickListener2(this, (byte) 1));

        View signInOther = view.findViewById(R.id.sign_in_other);
        final ExpandableRelativeLayout expandedOne = view.findViewById(R.id.expanded_one);
        final ExpandableRelativeLayout expandedTwo = view.findViewById(R.id.expanded_two);
        final TextView facebookTextView = view.findViewById(R.id.facebook_text_view);
        final TextView yahooTextView = view.findViewById(R.id.sign_in_yahoo_text);
        final TextView microsoftTextView = view.findViewById(R.id.microsoft_text_view);
        // The duration is read once from resources and handed to the expand handler together with
        // both expandable layouts and the three provider labels, so expanding and collapsing share
        // one timing.
        int animDuration = getActivity().getResources().getInteger(R.integer.onboarding_expand_collapse_animation);
        final PressFeedbackListener signUpOtherFeedback = new PressFeedbackListener(signInOther, true);
        signUpOtherFeedback.setReleaseHandler(new ExpandClickListener(expandedOne, expandedTwo, facebookTextView, animDuration, yahooTextView, microsoftTextView, (byte) 1));

        //sign in with fb
        View signInFacebook = view.findViewById(R.id.sign_in_facebook_button);
        PressFeedbackListener signInFbFeedback = new PressFeedbackListener(signInFacebook, true);
        signInFbFeedback.setReleaseHandler(new ActionClickListener2(this, (byte) 2));

        //sign in with Microsoft
        View signInMicrosoft = view.findViewById(R.id.sign_in_microsoft_button);
        PressFeedbackListener signInMicrosoftFeedback = new PressFeedbackListener(signInMicrosoft, true);
        signInMicrosoftFeedback.setReleaseHandler(new ActionClickListener2(this, (byte) 3));

        //sign in with Yahoo
        View signInYahoo = view.findViewById(R.id.sign_in_yahoo_button);
        PressFeedbackListener signInYahooFeedback = new PressFeedbackListener(signInYahoo, true);
        signInYahooFeedback.setReleaseHandler(new ActionClickListener2(this, (byte) 4));
    }
}
