/*
 * Click handler for a consent screen, where the action byte decides what a click does. Actions 0
 * and 1 open a fixed web page through an ACTION_VIEW intent. Action 2 asks the screen's consent
 * listener to open its management view. Any other value grants all four numbered consent settings,
 * applies analytics consent and tells the listener that everything was accepted. The host supplies
 * the activity and the listener held in its challengeWords delegate, and every path returns false.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class NavigationClickListener2 implements Dismissable {
    public final DefaultScreenConfig host;
    public final byte action;

    public NavigationClickListener2(final DefaultScreenConfig defaultScreenConfig, final byte b) {
        this.action = b;
        this.host = defaultScreenConfig;
    }

    @Override
    public final boolean onClick(final View view) {
        switch (this.action) {
            case 0: {
                final DefaultScreenConfig host = this.host;
                try {
                    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.languagecourse.example/privacyapp")));
                    return false;
                }
                catch (ActivityNotFoundException ex) {
                    return false;
                }
            }
            case 1: {
                final DefaultScreenConfig host = this.host;
                try {
                    host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.languagecourse.example/termsapp")));
                    return false;
                }
                catch (ActivityNotFoundException ex) {
                    return false;
                }
            }
            case 2: {
                final DefaultScreenConfig host = this.host;
                final ChallengeWords holder = host.challengeWords;
                // Either the holder or its delegate may be null, and then the click does nothing.
                if (holder != null) {
                    final ConsentListener listener = (ConsentListener) holder.delegate;
                    if (listener != null) {
                        listener.onManage();
                    }
                }
                break;
            }
            default: {
                final DefaultScreenConfig host = this.host;
                // All four numbered settings are stored as true first, then analytics consent is
                // applied, and only then is the listener told.
                AppPreferences.setConsentSettings(host.getActivity(), true, 1);
                AppPreferences.setConsentSettings(host.getActivity(), true, 2);
                AppPreferences.setConsentSettings(host.getActivity(), true, 3);
                AppPreferences.setConsentSettings(host.getActivity(), true, 4);
                AppUtils.setAnalyticsConsent(host.getActivity());
                final ChallengeWords holder = host.challengeWords;
                if (holder != null) {
                    final ConsentListener listener = (ConsentListener) holder.delegate;
                    if (listener != null) {
                        listener.onAcceptAll();
                    }
                }
                break;
            }
        }
        return false;
    }
}
