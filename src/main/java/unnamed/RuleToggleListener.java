/*
 * Checkbox listener for OptionsDialog switches, with its behaviour chosen by mode. In mode 0 the
 * checked state becomes the dialog's showRuleExp. If a listener target is attached, the state is
 * also saved to preferences, announced through a RuleEvent and followed by a 200 ms fade-out of
 * the host's content view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

public final class RuleToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsDialog owner;
    public final byte mode;
    // 0 -- rule explanation toggle
    // other -- flips hideAll
    public RuleToggleListener(OptionsDialog dialog, byte mode) {
        this.mode = mode;
        this.owner = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (mode) {
            default:
                // Toggles instead of reading checked, so each change event inverts hideAll
                // whatever the switch's new state is.
                this.owner.hideAll = !this.owner.hideAll;
                break;
            case 0:
                this.owner.showRuleExp = checked;
                TaggedDispatcher3 optionsListener = this.owner.optionsListener;
                // With no options listener, or no data on it, only showRuleExp changes.
                if (optionsListener != null) {
                    ViewActionHandler2 optionListener = (ViewActionHandler2) optionsListener.data;
                    if (optionListener != null) {
                        // The target must be a RulesOptionsHost hosted by a RulesLearnWordsFragment, or
                        // these casts throw.
                        RulesOptionsHost task = (RulesOptionsHost) optionListener.target;
                        RulesLearnWordsFragment fragment = task.host;
                        SharedPreferences prefs = AppPreferences.getPreferences(fragment.getContext());
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            if (edit != null) {
                                edit.putBoolean("show_rule_exp", checked);
                                edit.apply();
                            }
                        }
                        EventDispatcher.getInstance().post(new RuleEvent(fragment.ruleIndex, checked));

                        Animation myFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                        myFadeOutAnimation.setDuration(200);
                        // The fade listener receives the new checked value so it can act on it
                        // once the content has faded out.
                        myFadeOutAnimation.setAnimationListener(new FadeOutListener((byte) 0, optionListener, checked));
                        ((RelativeLayout) task.contentView).startAnimation(myFadeOutAnimation);
                    }
                }
                break;
        }
    }
}
