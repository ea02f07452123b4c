/*
 * Shows a full-screen popup listing hints for the current challenge word. onCreateView picks a
 * blended background colour unless gesture navigation is active, then inflates the popup.
 * onViewCreated applies rightMargin to the group, loads the word's card details once, and adds one
 * row per hint index from 2 to hintCount. Each row is filled from a different source: topic and
 * subtopic translations from the word database, part of speech, gender and number strings, a
 * description saved in challenge preferences, or the native word. The public fields are read in
 * onViewCreated, so they must be set before the view is created.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

public class ChallengeHintDialog extends BaseDialogFragment {
    public View rootView;
    public int challengeType;
    public AchievementHelper hintSource;
    /**
     * Word id used for the card lookup and the topic and subtopic lookups, and matched against the
     * word id saved in preferences.
     */
    public int challengeWordId;
    /**
     * Highest hint index shown; rows start at index 2, so any value below 2 adds no rows.
     */
    public int hintCount;
    /**
     * Right margin, in pixels, given to the group container so the popup lines up horizontally.
     */
    public int rightMargin;
    // the popup's background: the hint colour over the app background outside gesture navigation
    public int backgroundColor;

    /**
     * When there is no context, or the mode is gesture navigation, backgroundColor keeps its
     * previous value, which is 0 if nothing has set it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getContext() != null) {
            Context context = getContext();
            // 2 = navigare prin gesturi
            if ((context == null ? 0 : Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0)) != 2) {
                backgroundColor = AppUtils.blendColors(getContext().getColor(R.color.ch_hint_bg_transparent), getContext().getColor(R.color.app_background));
            }
        }

        // attachToRoot is false; the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.challenge_game_hint_popup, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // Returns before any lookup when the fragment is detached, but rootView has already been
        // stored.
        if (getActivity() == null) {
            return;
        }

        final View groupContainer = view.findViewById(R.id.groupContainer);
        final View textContainer = view.findViewById(R.id.textContainer);
        final View listContainer = view.findViewById(R.id.listContainer);
        final View hintBtn = view.findViewById(R.id.hintBtn);
        final View bgView = view.findViewById(R.id.bgView);

        // Special courses lay the list out right to left; each row gets the same direction later.
        listContainer.setLayoutDirection(AppUtils.isCurrentCourseSpecial(getContext()) ? LinearLayout.LAYOUT_DIRECTION_RTL : LinearLayout.LAYOUT_DIRECTION_LTR);

        // The background and hint button start transparent and invisible; they are handed to the
        // layout listener registered at the end.
        bgView.setAlpha(0);
        hintBtn.setVisibility(View.INVISIBLE);

        // The cast requires the group container to sit inside a RelativeLayout, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) groupContainer.getLayoutParams();
        params.setMargins(0, 0, rightMargin, 0);
        groupContainer.setLayoutParams(params);

        if (getContext() != null && rootView != null) {
            //folosim limba nativa pentru traducerea de titluri
            int languageId = PrefsHelper.getNativeLanguageCode(getContext());

            LessonLoadTask task = new LessonLoadTask(getContext());
            // Loaded once and shared by hints 3, 4 and 5.
            WordPhraseDescription learnItem = task.loadCardDetails(2, challengeWordId, false);

            //daca avem de unde sa luam hint-ul, il vom lua de acolo
            String numberHint = learnItem.learnNumbTrlNative;
            String genderHint = learnItem.learnGenderTrlNative;
            String posHint = learnItem.learnPosTrlNative;

            LayoutInflater li = LayoutInflater.from(getContext());
            final LinearLayout layoutList = rootView.findViewById(R.id.listLayout);
            // Clears earlier rows so that running this again does not add duplicates.
            layoutList.removeAllViewsInLayout();

            //parcurgem hinturile de la 2 pana la hintCount
            for (int i = 2; i <= hintCount; i++) {
                //daca sunt limbi similare, facem skip la hintul 5
                if (i == 5 && AppUtils.areLanguagesSimilar(getContext())) {
                    // For example, with hintCount 5 and similar languages, only rows 2, 3 and 4
                    // are added.
                    continue;
                }

                //cream itemul de hint in functie de pozitie
                View ch = li.inflate(i == 2 ? R.layout.challenge_hint_item_topic_subtopic_layout : R.layout.challenge_hint_item_layout, null);
                ch.setLayoutDirection(AppUtils.isCurrentCourseSpecial(getContext()) ? LinearLayout.LAYOUT_DIRECTION_RTL : LinearLayout.LAYOUT_DIRECTION_LTR);

                //adaugam HintView-ul in lista verticala
                layoutList.addView(ch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //text1 = titlu hint, text2 = text hint
                TextView text1 = ch.findViewById(R.id.text1);
                TextView text2 = ch.findViewById(R.id.text2);

                // An index above 5 still adds a row, but no case sets its text.
                switch (i) {
                    case 2:
                        TextView text11 = ch.findViewById(R.id.text11);
                        TextView text12 = ch.findViewById(R.id.text12);

                        //luam id tema/subtema
                        int topicId = AppUtils.getTopicIdForItem(2, getContext(), challengeWordId);
                        int subTopicId = AppUtils.getSubtopicId(2, getContext(), challengeWordId);

                        //initializam traducere tema si subtema
                        StringBuilder query = new StringBuilder("Select t.languageTranslation, s.languageTranslation from ");

                        query.append("(Select LanguageTranslation from topicTranslations where topicID = ");
                        query.append(topicId);
                        query.append(" and languageID = ");
                        query.append(languageId);
                        // The joined subtopic rows must match both the subtopic id and the native
                        // language; the ids are numbers appended straight into the SQL.
                        query.append(") as t Join subtopicTranslations as s ");
                        query.append("on s.subtopicID = ");
                        query.append(subTopicId);
                        query.append(" and s.languageID = ");
                        query.append(languageId);

                        String topicTitle = null;
                        String subTopicTitle = null;

                        // Only the first row is read; if no row matches or the cursor is null,
                        // both titles stay null and are set as the text.
                        Cursor c = WordDatabase.getInstance(getContext()).rawQuery(query.toString());
                        if (c != null) {
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                topicTitle = c.getString(0);
                                subTopicTitle = c.getString(1);
                            }

                            c.close();
                        }

                        text1.setText(getResources().getString(R.string.w_c_g_h_t_1));
                        text2.setText(topicTitle);
                        text11.setText(getResources().getString(R.string.w_c_g_h_t_1_2));
                        text12.setText(subTopicTitle);
                        break;
                    case 3:
                        //initializam hintul
                        text1.setText(getResources().getString(R.string.w_c_g_h_t_2));
                        String posText = "";
                        // A value counts only if it is non-null, non-empty and not the literal
                        // "null" or "0" in any case. For example, pos "noun", gender "0" and
                        // number "plural" give "noun, plural".
                        if (posHint != null && !posHint.isEmpty() && !posHint.equalsIgnoreCase("null") && !posHint.equalsIgnoreCase("0")) {
                            posText += posHint;
                        }

                        if (genderHint != null && !genderHint.isEmpty() && !genderHint.equalsIgnoreCase("null") && !genderHint.equalsIgnoreCase("0")) {
                            posText += ((posText.isEmpty() ? "" : ", ") + genderHint);
                        }

                        if (numberHint != null && !numberHint.isEmpty() && !numberHint.equalsIgnoreCase("null") && !numberHint.equalsIgnoreCase("0")) {
                            posText += ((posText.isEmpty() ? "" : ", ") + numberHint);
                        }

                        text2.setText(posText);
                        break;
                    case 4:
                        text1.setText(getResources().getString(R.string.w_c_g_h_t_3));

                        //initializam hintul
                        String descHint = "";

                        SharedPreferences prefs = PrefsHelper.getChallengePreferences(getContext());

                        if (prefs != null) {
                            //luam hintul din preferinte
                            String shortCode = PrefsHelper.getCurrentUserDb(getContext());

                            String courseCode = String.valueOf(AppUtils.getCurrentCourseCode(getContext()));
                            // The key prefix is scoped by user database and course; for example,
                            // short code "ab" with course 3 gives "challenge_ab_3_hint_".
                            String preferinceStart = "challenge_" + shortCode + "_" + courseCode + "_hint_";

                            int wordID = prefs.getInt(preferinceStart + "wordID", 0);
                            String word = prefs.getString(preferinceStart + "word", null);

                            // The saved description is used only when both the id and the word
                            // match, with the word compared ignoring case. Otherwise the text
                            // stays empty, and it can be null if the hint key is missing.
                            if (wordID == challengeWordId && learnItem.learnWord.equalsIgnoreCase(word)) {
                                //am gasit hinturile pentru cuvantul de care suntem atasati
                                descHint = prefs.getString(preferinceStart + "wordHint", null);
                            }
                        }

                        text2.setText(descHint);
                        break;
                    case 5:
                        text1.setText(getResources().getString(R.string.w_c_g_h_t_4));
                        // The last hint shows the word's native-language form.
                        text2.setText(learnItem.nativeWord);

                        break;
                }
            }
        }

        // The listener gets the group, button, text container and background views after layout,
        // once their sizes are known.
        groupContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(ChallengeHintDialog.this, groupContainer, hintBtn, textContainer, bgView, (byte) 0));
    }

    @Override
    public final int getTheme() {
        // Shows the popup with the full-screen dialog style.
        return R.style.FullScreenDialog;
    }
}
