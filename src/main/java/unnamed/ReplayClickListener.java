/*
 * Option click handler for an onboarding screen. Action 0 opens start-up fragment 1, and any other
 * value stops auto sliding and opens start-up fragment 29. Both paths return false.
 */
package unnamed;

import android.view.View;

public final class ReplayClickListener implements Dismissable, OnOptionClickListener {
    public final OnboardingFragment6 host;
    public final byte action;

    public ReplayClickListener(final OnboardingFragment6 host, final byte b) {
        this.action = b;
        this.host = host;
    }

    @Override
    public final boolean onOptionClick(final View view) {
        switch (action) {
            default: {
                this.host.stopAutoSlide();
                this.host.openStartUpFragment(29);
                return false;
            }
            case 0: {
                this.host.openStartUpFragment(1);
                return false;
            }
        }
    }
}
