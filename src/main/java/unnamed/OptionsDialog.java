/*
 * Builds and shows an options dialog in one of two setups. Type 1 shows a switch for rule
 * explanations, read from the "show_rule_exp" preference. Other types show a hide switch titled
 * for words (type 2) or phrases, starting from the inverse of hideAll. Both setups hook the
 * cancel, report and dismiss handlers before the dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvotix.languages.R;

public final class OptionsDialog extends HintsAdapterBase {
	public TaggedDispatcher3 optionsListener;
	public boolean hideAll;
	public boolean showRuleExp;

	public final void showOptions(int type, Context context, int kindType)
	{
		// context must be an Activity; nothing is built when that Activity is finishing.
		if (!((Activity) context).isFinishing())
		{
			// The dialog must exist before the views below are looked up.
			createDialog(R.layout.fragment_options_layout, context, 0);
			final View hideBtn = dialog.findViewById(R.id.hideBtn);
			final View infoBtn = dialog.findViewById(R.id.infoBtn);
			final View reportBtn = dialog.findViewById(R.id.reportBtn);
			final View cancelBtn = dialog.findViewById(R.id.cancelBtn);
			if (type == 1)
			{
				SharedPreferences prefs = PrefsHelper.getPreferences(context);
				// A missing preferences object counts as off.
				showRuleExp = prefs != null && prefs.getBoolean("show_rule_exp", false);

				hideBtn.setVisibility(View.GONE);
				SwitchCompat infoSwitch = dialog.findViewById(R.id.infoSwitch);
				infoSwitch.setChecked(showRuleExp);
				infoSwitch.setOnCheckedChangeListener(new RuleToggleListener(this, (byte)0));
				new ViewClickBinder(infoBtn, true).setReleaseHandler(new InternetDialogListener(infoSwitch, (byte)22));
			}
			else
			{
				TextView txt = dialog.findViewById(R.id.isKnowTitleTxt);
				txt.setText(type == 2 ?
					context.getResources().getString(R.string.vocabulary_options_hide_word_title) :
					context.getResources().getString(R.string.vocabulary_options_hide_phrase_title));
				// Kind 10 hides the hide row but still sets up its switch.
				if (kindType == 10)
				{
					hideBtn.setVisibility(View.GONE);
				}
				infoBtn.setVisibility(View.GONE);
				SwitchCompat hideSwitch = dialog.findViewById(R.id.hiddenSwitch);
				// hideAll is read here, not set, so it must hold the current state before this
				// call.
				hideSwitch.setChecked(!hideAll);
				hideSwitch.setOnCheckedChangeListener(new RuleToggleListener(this, (byte)1));
				new ViewClickBinder(hideBtn, true).setReleaseHandler(new InternetDialogListener(hideSwitch, (byte)22));
			}
			new ViewClickBinder(cancelBtn, true).setReleaseHandler(new ActionHandler4(this, (byte)25));
			new ViewClickBinder(reportBtn, true).setReleaseHandler(new OnTopButtonClick(this, (byte)23));
			dialog.setOnDismissListener(new DismissListener(this, (byte)9));
			showDialog();
		}
	}
}
