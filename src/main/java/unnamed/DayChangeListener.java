package unnamed;

import android.view.View;

/**
 * A listener that acts on its owner, by kind. As a press handler: 5 leaves the illustration
 * report (asking first when it was edited), 6 leaves the report form (asking first when it would
 * send something), 9 plays the rules word again, 15 sends the password reset e-mail, 18 plays the
 * searched word. Kind 10 hears the music volume for the rules page (a low volume shows the
 * no-sound banner) and kind 12 is the type-3 onboarding streak page's sheet listener (its footer
 * button goes on to the streak goal). Kinds 4 (report status), 7 (words database download), 14 (privacy consent page) and
 * 25 (transfer button) are held for their owners' screens.
 */
public final class DayChangeListener implements OnOptionClickListener, VolumeObserver.Listener, TransitionListener2 {
    public final Object owner;
    public final byte kind;

    public DayChangeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (this.kind) {
            case 5:
                ((ReportIllustrationFragment) this.owner).handleBack();
                return false;
            case 6:
                ((ReportFragment) this.owner).showConfirmDialog();
                return false;
            case 9: {
                RulesListenFillWordFragment fragment = (RulesListenFillWordFragment) this.owner;
                fragment.openNextActivity(fragment.mediaId, false);
                return false;
            }
            case 14: {
                // The privacy consent step of onboarding (screen 26) is answered: on to screen 27.
                ViewActionHandler2 callback = ((PrivacyConsentFragment) this.owner).callback;
                if (callback != null) {
                    callback.navigateForward(27);
                }
                return false;
            }
            case 15:
                ((PasswordResetOnboardingFragment) this.owner).submitEmail();
                return false;
            case 18: {
                HighlightController row = (HighlightController) this.owner;
                ((SearchAdapter) row.state).playWord(((WordItem) row.data).id);
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        if (this.kind == 10) {
            ((RulesVocabularyFragment) this.owner).onMessageEvent(new ByteValue(1));
        }
    }

    @Override
    public final void onFooterButtonClicked() {
        if (this.kind == 12) {
            // The streak page goes on to the streak goal (19); hideContent is the back arrow's step back.
            ViewActionHandler2 callback = ((OnboardingType3Fragment2) this.owner).callback;
            if (callback != null) {
                callback.navigateForward(19);
            }
        }
    }
}
