/*
 * Android fragment screen that shows four consent cards and three buttons for choosing data-use
 * consent. onViewCreated binds each card in the same four steps: a ConsentCardClickListener on the
 * card with its icon, the switch checked from the stored consent state, and a StatsToggleListener
 * on the switch. The cards use index 0 to 3, but their stored consent keys run from 1 to 4. The
 * deny-all, accept-all and save buttons each get a ConsentButtonAction through ViewClickBinder,
 * with a byte code that picks the action. onResume logs a screen-view analytics event each time
 * the screen becomes visible.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ConsentFragment extends ScreenConfig {
    /**
     * These switches are set only in onViewCreated, so they stay null until the view has been
     * built.
     */
    public SwitchCompat adsSwitch;
    public SwitchCompat analyticsSwitch;
    public SwitchCompat advertisementSwitch;
    public SwitchCompat personalizationSwitch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the view itself.
        return inflater.inflate(R.layout.consent_fragment_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, not only on first creation, so coming back to the screen logs
        // another view.
        Analytics.logEvent("screen_name", "screen_consent_screen", FirebaseAnalytics.getInstance(getActivity()), "screen_view");


    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // isOnBoarding is inherited and not set here; outside onboarding the header is hidden, and
        // GONE also frees its layout space.
        if (!isOnBoarding) {
            TextView consent_screen_header = view.findViewById(R.id.on_boarding_header_text);
            consent_screen_header.setVisibility(View.GONE);
        }

        ImageView analytics_icon = view.findViewById(R.id.analytics_icon);
        CardView analytics_card = view.findViewById(R.id.analytics_card);
        analytics_card.setOnClickListener(new ConsentCardClickListener(this, view, analytics_icon, (byte) 0));
        analyticsSwitch = view.findViewById(R.id.analytics_switch);
        // Consent keys are offset by one from the listener indexes: analytics is stored under key
        // 1 but uses card and toggle index 0.
        analyticsSwitch.setChecked(PrefsHelper.isConsentGiven(getActivity(), 1));
        analyticsSwitch.setOnCheckedChangeListener(new StatsToggleListener(this, (byte) 0));

        ImageView advertisement_icon = view.findViewById(R.id.advertisement_icon);
        CardView advertisement_card = view.findViewById(R.id.advertisement_card);
        advertisement_card.setOnClickListener(new ConsentCardClickListener(this, view, advertisement_icon, (byte)1));
        advertisementSwitch = view.findViewById(R.id.advertisement_switch);
        advertisementSwitch.setChecked(PrefsHelper.isConsentGiven(getActivity(), 2));
        advertisementSwitch.setOnCheckedChangeListener(new StatsToggleListener(this, (byte) 1));

        ImageView ads_icon = view.findViewById(R.id.ads_icon);
        CardView ads_card = view.findViewById(R.id.ads_card);
        ads_card.setOnClickListener(new ConsentCardClickListener(this, view, ads_icon, (byte)2));
        adsSwitch = view.findViewById(R.id.ads_switch);
        adsSwitch.setChecked(PrefsHelper.isConsentGiven(getActivity(), 3));
        adsSwitch.setOnCheckedChangeListener(new StatsToggleListener(this, (byte) 2));

        ImageView personalization_icon = view.findViewById(R.id.personalization_icon);
        CardView personalization_card = view.findViewById(R.id.personalization_card);
        personalization_card.setOnClickListener(new ConsentCardClickListener(this, view, personalization_icon, (byte)3));
        personalizationSwitch = view.findViewById(R.id.personalization_switch);
        personalizationSwitch.setChecked(PrefsHelper.isConsentGiven(getActivity(), 4));
        personalizationSwitch.setOnCheckedChangeListener(new StatsToggleListener(this, (byte) 3));

        TextView denyAll = view.findViewById(R.id.consent_deny_all);
        // Button codes do not follow the on-screen order: accept all is 0, save is 1 and deny all
        // is 2, so the handler must be read against these values.
        new ViewClickBinder(denyAll, true).setReleaseHandler(new ConsentButtonAction(this, (byte) 2));
        TextView acceptAll = view.findViewById(R.id.consent_accept_all);
        new ViewClickBinder(acceptAll, true).setReleaseHandler(new ConsentButtonAction(this, (byte) 0));

        TextView saveAndUseService = view.findViewById(R.id.consent_save_services);
        new ViewClickBinder(saveAndUseService, true).setReleaseHandler(new ConsentButtonAction(this, (byte) 1));

    }

}
