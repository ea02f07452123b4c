/*
 * Each tap reads longRule's visibility as the current state and sets all four views in one pass,
 * so they always switch together. The stored flag and the posted event both carry the new state,
 * where true means the long rule shows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Learn-words page's options button: switches between the long rule and the short rule with its
 * example table, keeps the choice ("show_rule_exp") and tells the other pages (RuleEvent 3).
 */
public final class OptionsClickAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final RelativeLayout special, table;
    public final TextViewCustom longRule, shortRule;
    public final View tutorial;
    public final BaseAuthActivity activity;

    public OptionsClickAction(RulesLearnWordsFragment fragment, RelativeLayout special, TextViewCustom longRule,
                              TextViewCustom shortRule, View tutorial, RelativeLayout table, BaseAuthActivity activity) {
        this.fragment = fragment;
        this.special = special;
        this.longRule = longRule;
        this.shortRule = shortRule;
        this.tutorial = tutorial;
        this.table = table;
        this.activity = activity;
    }

    @Override
    public boolean onOptionClick(View view) {
        // The state is expanded when the long rule is not VISIBLE. For example, a tap while the
        // long rule shows gives false: the long rule becomes INVISIBLE, and the short rule,
        // special and tutorial become VISIBLE.
        boolean expanded = longRule.getVisibility() != View.VISIBLE;
        // INVISIBLE rather than GONE keeps the space of hidden views in the layout.
        longRule.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        shortRule.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        special.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        tutorial.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        SharedPreferences prefs = AppPreferences.getPreferences(activity);
        // Without a preference store the choice is not saved, but the event below is still posted.
        if (prefs != null) {
            prefs.edit().putBoolean("show_rule_exp", expanded).apply();
        }
        MessageBus.getDefault().post(new RuleEvent(fragment.ruleIndex, expanded));
        return false;
    }
}
