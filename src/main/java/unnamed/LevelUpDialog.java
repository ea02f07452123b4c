/*
 * Full-screen dialog that lists newly available alphabet, word and phrase content, with one
 * message line for each positive count. It can also store the current course's word and phrase
 * level ranges in the levels database. show builds and displays the dialog first, then fills the
 * texts, then runs the database step. The context must be an Activity, because show casts it to
 * one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Dialog announcing newly available alphabet, word and phrase content.
 */
public final class LevelUpDialog extends BaseDialog
{

	public FamilyOfferPresenter listener;

	public final Context context;

	public final int alphabetCount;
	public final int wordCount;
	public final int phraseCount;

	/**
	 * The counts are fixed at construction; a count of zero or below hides its message line.
	 */
	public LevelUpDialog(Context context, int alphabetCount, int wordCount, int phraseCount) {
		dialog = new Dialog(context, R.style.AppTheme);
		this.context = context;

		this.alphabetCount = alphabetCount;
		this.wordCount = wordCount;
		this.phraseCount = phraseCount;
	}

	public final void show(boolean updateDatabase) {
		// Nothing happens at all, database step included, when the activity is finishing.
		if (!((Activity) context).isFinishing()) {
			inflate(R.layout.level_up_dialog, context, 0);

			dialog.setOnCancelListener(new DialogCancelDispatcher(this, (byte) 1));

			View closeIcon = dialog.findViewById(R.id.close_icon);
			// The close icon's release handler uses kind 1, the same kind as the cancel listener,
			// and the choose-level button uses kind 2.
			new PressFeedbackListener(closeIcon, true).setReleaseHandler(new DialogClickDispatcher(this, (byte) 1));

			View chooseLevelButton = (LinearLayout) dialog.findViewById(R.id.level_up_choose_level_button_container);
			new PressFeedbackListener(chooseLevelButton, true).setReleaseHandler(new DialogClickDispatcher(this, (byte) 2));

			// updateDatabase also picks how the dialog appears: animated when true, plain show
			// when false.
			if (updateDatabase) {
				showAnimated();
			} else {
				dialog.show();
			}

			TextView messageAlphabet = dialog.findViewById(R.id.level_up_message_text_alphabet);
			if (alphabetCount > 0) {
				messageAlphabet.setText(R.string.dialog_new_content_available_string_alphabet);
			} else {
				messageAlphabet.setVisibility(View.GONE);
			}

			TextView messageWords = dialog.findViewById(R.id.level_up_message_text_words);
			if (wordCount > 0) {
				messageWords.setText(context.getResources().getString(R.string.dialog_new_content_available_string_words, AppUtils.formatNumber(wordCount, true)));
			} else {
				messageWords.setVisibility(View.GONE);
			}

			TextView messagePhrases = dialog.findViewById(R.id.level_up_message_text_phrases);
			if (phraseCount > 0) {
				messagePhrases.setText(context.getResources().getString(R.string.dialog_new_content_available_string_phrases, AppUtils.formatNumber(phraseCount, true)));
			} else {
				messagePhrases.setVisibility(View.GONE);
			}

			// Hidden only when alphabet content is the sole new content, for example counts 3, 0,
			// 0.
			if (alphabetCount > 0 && wordCount == 0 && phraseCount == 0) {
				chooseLevelButton.setVisibility(View.GONE);
			}

			// stores the level ranges of the current course
			if (updateDatabase && context != null) {
				int nativeLanguageId = AppPreferences.getNativeLanguageCode(context);
				int currentLanguageId = AppUtils.getCurrentCourseCode(context);

				// Any exception stops the remaining updates and is logged; the dialog is already
				// shown and unaffected.
				try {
					CourseDatabaseHelper databaseHelper = CourseDatabaseHelper.getInstance(context);
					FavoritesDatabase levelsDatabase = FavoritesDatabase.getLevelsDatabase(context);

					// Alphabet availability is stored as 1 or 0.
					levelsDatabase.updateAlphabetLevelAvailable(currentLanguageId, AppUtils.isLanguageAvailable(context, currentLanguageId) ? 1 : 0);

					// Only the first row is read; its ParamID1 and ParamID2 are passed on as the
					// word level range, from the AppID 2 descriptor.
					Cursor c = databaseHelper.runQuery("Select ParamID1, ParamID2 from LanguageDescriptors where AppID = 2 and DescriptorID = 1 and LanguageID = " + currentLanguageId);

					if (c != null) {
						if (c.getCount() > 0) {
							c.moveToFirst();
							levelsDatabase.updateWordLevels(currentLanguageId, nativeLanguageId, c.getInt(0), c.getInt(1));
						}
						// The cursor is closed whether or not it had rows.
						c.close();
					}

					// The same lookup with AppID 3 supplies the phrase level range.
					c = databaseHelper.runQuery("Select ParamID1, ParamID2 from LanguageDescriptors where AppID = 3 and DescriptorID = 1 and LanguageID = " + currentLanguageId);

					if (c != null) {
						if (c.getCount() > 0) {
							c.moveToFirst();
							levelsDatabase.updatePhraseLevels(currentLanguageId, nativeLanguageId, c.getInt(0), c.getInt(1));
						}
						c.close();
					}
				} catch (Exception ex) {
					Log.e("LevelUpDialog", "Failed to store level ranges", ex);
				}
			}
		}
	}
}
