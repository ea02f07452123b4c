/*
 * Email and password sign-in screen. It inflates its layout, right-to-left for some native
 * languages, and bindViews wires the buttons and fields. When the orientation changes, it rebuilds
 * its view inside the existing root and keeps the typed email and password. While resumed it
 * listens on the EventBus, and a refresh event of type 2 replaces the fragment. submitSignIn hands
 * the trimmed email and the raw password to the host activity.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SignInFragment2 extends BaseFragment4 {

    /**
     * Reassigned by every bindViews call, so after a rebuild these point at the new layout's
     * fields.
     */
    public EditText emailEditText;
    public EditText passwordEditText;

    /**
     * Email prefill taken from the "sign_in_argument_one" argument and reapplied on each
     * bindViews.
     */
    public String argumentOne;

    public boolean isPending = false;
    /**
     * From the "sign_in_argument_two" argument; when true the password field is emptied after
     * binding.
     */
    public boolean clearPassword = false;
    /**
     * -1 until onViewCreated stores the real orientation; a mismatch triggers the rebuild.
     */
    public int lastOrientation = -1;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (lastOrientation != newConfig.orientation) {
            try {
                // Text is read before the old views are removed, because bindViews replaces these
                // references.
                String tempEmail = emailEditText.getText().toString();
                String tempPassword = passwordEditText.getText().toString();

                ViewGroup root = (ViewGroup) getView();
                if (root != null && getActivity() != null) {
                    root.removeAllViewsInLayout();
                    // onCreateView does not attach to root, so the new view is bound and then
                    // added by hand.
                    View view = onCreateView(getActivity().getLayoutInflater(), root, null);
                    if (view != null) {
                        bindViews(view);

                        root.addView(view);
                        if (clearPassword && passwordEditText != null) {
                            passwordEditText.setText("");
                        }
                        emailEditText.setText(tempEmail);
                        passwordEditText.setText(tempPassword);
                    }
                }
            } catch (NullPointerException ignore) {
            }

            lastOrientation = newConfig.orientation;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.performance_sign_in_layout, container, false);
        // Layout direction is forced right-to-left when the native-language course is flagged by
        // isSpecialCourse.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Bottom navigation comes back only when neither the sign-in nor the register fragment tag
        // is still present; the host is cast to MainActivity.
        if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag") == null
                && getActivity().getSupportFragmentManager().findFragmentByTag("performance_register_fragment_tag") == null) {
            ((MainActivity)getActivity()).showBottomNavigation();
        }
    }

    /**
     * Sticky, so the last posted RefreshEvent is also delivered on registration, always on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.type == 2) {
            AppUtils.replaceFragmentOptionalAnim(getActivity(), this, false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // EventBus rejects a second registration of the same subscriber, so repeated onResume
        // calls need this check; onStop undoes it.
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

        lastOrientation = AppUtils.getOrientation(getActivity());

        Bundle mArgs = getArguments();
        if (mArgs != null) {
            if (mArgs.containsKey("sign_in_argument_one")) {
                argumentOne = mArgs.getString("sign_in_argument_one");
            }
            if (mArgs.containsKey("sign_in_argument_two")) {
                clearPassword = mArgs.getBoolean("sign_in_argument_two");
            }
        }

        // Arguments are read first so bindViews can apply the email prefill.
        bindViews(view);

        if (clearPassword && passwordEditText != null) {
            passwordEditText.setText("");
        }
    }

    public final void bindViews(View view) {
        // Also called after each rotation rebuild, so every listener is set again on the new
        // views.
        view.findViewById(R.id.closeBtn).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.on_boarding_header_text)).setVisibility(View.GONE);
        ((RelativeLayout)view.findViewById(R.id.backButton)).setOnClickListener(new ExpandOpenListener(this, (byte) 0));

        TextView restoreBtn = view.findViewById(R.id.forgot_password_button);
        AppUtils.postViewUpdate(getActivity(), restoreBtn);
        new PressFeedbackListener(restoreBtn, true).setReleaseHandler(new OfferHandler(this, restoreBtn, (byte) 6));

        emailEditText = view.findViewById(R.id.email_edit_text);
        if (argumentOne != null) {
            emailEditText.setText(argumentOne);
        }

        passwordEditText = view.findViewById(R.id.password_edit_text);
        // Masks the typed password.
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEditText.setOnEditorActionListener(new EditorActionListener(this, (byte) 8));

        CardView signInBtn = view.findViewById(R.id.sign_in_button);
        new PressFeedbackListener(signInBtn, true).setReleaseHandler(new ActionHandler(this, (byte) 29));

        passwordEditText.setOnTouchListener(new TouchListener(this, (byte) 4));
        ((TextView)view.findViewById(R.id.on_boarding_footer_button_text)).setText(R.string.sign_in_page_title);
    }

    public final void submitSignIn() {
        // Does nothing unless the activity and both fields exist; the host must be a
        // BaseAuthActivity.
        if (getActivity() != null && emailEditText != null && passwordEditText != null) {
            AppUtils.hideKeyboard(getActivity(), emailEditText);
            ((BaseAuthActivity)getActivity()).signInWithEmailAndPassword(4, emailEditText.getText().toString().trim(), passwordEditText.getText().toString());
        }
    }
}
