/*
 * Runs one round of a fill-in-the-letters exercise. generateChoices builds the correct spelling of
 * part of a word plus look-alike spellings that each swap one letter for another letter of the
 * same kind. onViewCreated shows those spellings as chips below the word, with that part blanked
 * out. On a fresh start the choices are generated, falling back through levelList until some word
 * yields them; on recreation they are read back from the Bundle, under the same three keys
 * onSaveInstanceState writes. If no word yields choices, the round ends through finishGame.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RulesListenFillWordFragment  extends RulesGameFragment {

    /**
     * Candidate spellings; index 0 holds the right answer only until onViewCreated shuffles the
     * list. This is null when no word produced choices.
     */
    public ArrayList<SpellChoice> specWordList = new ArrayList<>();


    /**
     * Both strings are built by appending in onViewCreated: displayHtml is the title with the
     * answer blanked, and hiddenHtml is the title with the form range in bold.
     */
    public String hiddenHtml = "", displayHtml = "";
    /**
     * Text of the right choice; its first occurrence in title is the part that displayHtml blanks.
     */
    public String formItem = "";
    // The id of the right choice (formItem's); saved with the state.
    public int currentWordId = -1;
    public TextViewCustom writeText;

    public BaseActivity activity;
    public View rootView;

    /**
     * Returns null when the stressed range spans the whole word or no position falls in the chosen
     * window. Otherwise it returns the right answer, carrying mediaID, followed by distractors
     * with id 0, each differing from the answer at one index. There are at most 1 + answersCount
     * entries, and fewer when a letter has no unused substitute of the same kind.
     */
    public static ArrayList<SpellChoice> generateChoices(BaseActivity activity, MultiTypeHolder4 dbHelper, String text, int mediaID) {
        ArrayList<SpellChoice> answersList = new ArrayList<>();
        int[] stressPosition = dbHelper.getStressedRange();
        int[] formPosition = (int[]) dbHelper.secondary;
        int upperBound = 6;
        int lowerBound = 3;
        // nextInt(3) + 3, so 3, 4 or 5 positions get a substitute letter.
        int answersCount = new Random().nextInt(upperBound - lowerBound) + lowerBound;
        String answer;

        ArrayList<Integer> positionsToSpel = new ArrayList<>();

        int lengthOfword = text.length();
        // Ranges are start and exclusive end, so these values are lengths.
        int form = formPosition[1] - formPosition[0];
        int stress = stressPosition[1] - stressPosition[0];


        // Selects rows two parent levels below the course's media rows that have TypeID 5 and
        // InfoN1 1; the hint list keeps InfoS2 as a letter and InfoS6 as its kind.
        String query = "Select MediaID, InfoS1, InfoS2, InfoS6 from Media Where ParentMediaID in (Select MediaID from Media Where ParentMediaID in (Select MediaId from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and TypeID = 5 and InfoN1 = 1))";

        ArrayList<LetterHint> hintList = new ArrayList<>();
        Cursor cursor = DatabaseHelper2.getInstance(activity).rawQuery(query);

        // A null or empty cursor leaves hintList empty, so no distractor can be made and only the
        // right answer is returned.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    int pMediaID = cursor.getInt(0);
                    String digrafText = cursor.getString(1);
                    String hint = cursor.getString(2);
                    String sound = cursor.getString(3);

                    LetterHint standardAlphFlag = new LetterHint();
                    standardAlphFlag.letter = hint;
                    standardAlphFlag.type = sound;
                    hintList.add(standardAlphFlag);

                    cursor.moveToNext();
                }

            }

            cursor.close();
        }

        // A stressed range covering the whole word leaves nothing to blank, so the method returns
        // null.
        if (!(stressPosition[0] == 0 && stressPosition[1] == lengthOfword)) {
            int a, b;
            // Stress shorter than the form: the answer is the form, and the window is the part of
            // the form outside the stress. Example: form [1,5) and stress [1,3) share a start, so
            // the window is [3,5) in the word and [2,4) in the answer.
            if (stress < form) {
                answer = text.substring(formPosition[0], formPosition[1]);
                a = formPosition[0];

                if (stressPosition[0] == formPosition[0]) {
                    a = formPosition[0] + stress;
                    b = formPosition[1];
                } else if (stressPosition[1] == formPosition[1]) {
                    b = formPosition[1] - stress;
                } else {
                    // The stress touches neither end of the form, so a coin flip picks the part of
                    // the form before or after it.
                    if (new Random().nextInt(2) == 1) {
                        a = formPosition[0];
                        b = stressPosition[0];
                    } else {
                        a = stressPosition[1];
                        b = formPosition[1];
                    }
                    answer = text.substring(formPosition[0], formPosition[1]);
                }
                // Converts the window to offsets into answer, which begins at formPosition[0].
                a = a - formPosition[0];
                b = b - formPosition[0];

            } else {
                // Stress at least as long as the form: the answer is the stress plus one
                // neighbouring letter, and only that letter is in the window. Example: stress
                // [0,2) in "hello" gives answer "hel" and window [2,3).
                if (stressPosition[0] == 0) {
                    answer = text.substring(0, stressPosition[1] + 1);
                    a = stressPosition[1];
                    b = stressPosition[1] + 1;
                } else if (stressPosition[1] == lengthOfword) {
                    answer = text.substring(stressPosition[0] - 1, lengthOfword);
                    a = stressPosition[0] - 1 - (formPosition[0] - 1);
                    b = stressPosition[0] - (formPosition[0] - 1);
                } else {
                    // Otherwise a coin flip takes the letter before or after the stress.
                    if (new Random().nextInt(2) == 1) {
                        answer = text.substring(stressPosition[0] - 1, stressPosition[1]);
                        a = stressPosition[0] - 1 - (formPosition[0] - 1);
                        b = stressPosition[0] - (formPosition[0] - 1);
                    } else {
                        answer = text.substring(stressPosition[0], stressPosition[1] + 1);
                        a = stressPosition[1] - formPosition[0];
                        b = stressPosition[1] + 1 - formPosition[0];
                    }
                }

                if (a == -1) {
                    int first = stressPosition[0];
                    int last = stressPosition[1];
                }
            }

            // Window indexes past the answer's end are dropped, so an empty list here leads to
            // null.
            for (int i = 0; i < answer.length(); i++) {
                if (i >= a && i < b) {
                    positionsToSpel.add(i);
                }
            }

            if (positionsToSpel.size() != 0) {
                // The right answer goes first; onViewCreated reads formItem and currentWordId from
                // this entry.
                answersList.add(new SpellChoice(mediaID, answer));

                // Trim or pad the positions to the chosen answer count
                if (positionsToSpel.size() > answersCount) {
                    Collections.shuffle(positionsToSpel);
                    // Stops at answersCount, so answersCount entries stay: 7 positions with
                    // count 4 leave 4.
                    for (int i = positionsToSpel.size() - 1; i >= answersCount; i--) {
                        positionsToSpel.remove(i);
                    }
                } else if (positionsToSpel.size() < answersCount) {
                    // Padding repeats random existing positions. A repeated position still gets a
                    // new letter where one remains, because substitutions already listed are
                    // skipped by the existedLetter check.
                    int missing = answersCount - positionsToSpel.size();
                    for (int i = 0; i < missing; i++) {
                        positionsToSpel.add(positionsToSpel.get(new Random().nextInt(positionsToSpel.size())));
                    }
                }

                // Each position adds at most one distractor.
                for (int i = 0; i < positionsToSpel.size(); i++) {
                    char spell = answer.charAt(positionsToSpel.get(i));
                    char replacer = '#';
                    String showingHint = "";
                    char newReplacer = '#';

                    // Finds the kind of the letter at this position by comparing each hint's first
                    // character with the lowercased letter; with no match, showingHint stays empty
                    // and the position adds nothing.
                    for (int j = 0; j < hintList.size(); j++) {
                        char hintLetter = hintList.get(j).letter.charAt(0);

                        if (hintLetter == Character.toLowerCase(spell)) {
                            showingHint = hintList.get(j).type;
                            break;
                        }
                    }

                    if (!showingHint.isEmpty()) {
                        // Shuffling makes the pick random and different between positions. The
                        // first other letter of the same kind wins, or a plain vowel when the kind
                        // is vowelcons, provided its substitution is not already a choice.
                        Collections.shuffle(hintList);
                        for (int j = 0; j < hintList.size(); j++) {
                            char hintLetter = hintList.get(j).letter.charAt(0);
                            String hintType = hintList.get(j).type;
                            boolean existedLetter = false;

                            if (hintLetter != Character.toLowerCase(spell)) {
                                if (hintType.equalsIgnoreCase(showingHint) ||
                                        (showingHint.equalsIgnoreCase("vowelcons") && hintType.equalsIgnoreCase("vowel"))) {

                                    for (SpellChoice choice : answersList) {
                                        if (choice.text.equalsIgnoreCase(replaceCharAt(hintLetter, positionsToSpel.get(i), answersList.get(0).text))) {
                                            existedLetter = true;
                                        }
                                    }

                                    if (!existedLetter) {
                                        newReplacer = hintLetter;
                                        replacer = newReplacer;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // '#' means no substitute was found. A found one is written with the original
                    // letter's case and added unless an equal choice, ignoring case, already
                    // exists.
                    if (replacer != '#') {
                        String temp = replaceCharAt(replacer, positionsToSpel.get(i), answer);
                        boolean existed = false;

                        for (SpellChoice choice : answersList) {
                            if (choice.text.equalsIgnoreCase(temp)) {
                                existed = true;
                            }
                        }

                        if (!existed) {
                            answersList.add(new SpellChoice(0, temp));
                        }
                    }
                }

                if (answersList.size() < 2) {
                    for (SpellChoice w : answersList) {
                        int choiceId = w.mediaId;
                    }
                }

                return answersList;
            }
        }

        return null;
    }

    /** Points at the right word's tile while the player has not chosen (the tutorial hint): it grows a little, or back. */
    public final void highlight(View tile, boolean on) {
        tile.animate().scaleX(on ? 1.1f : 1f).scaleY(on ? 1.1f : 1f).setDuration(300L).start();
    }

    /** A chosen word's tile: state 1 marks it right (green), any other state wrong (red). */
    public final void styleWord(android.widget.LinearLayout wordButton, TextViewCustom wordText, int state) {
        AppUtils.crossfadeBackground(activity, wordButton, 2131230928, state == 1 ? 2131230932 : 2131230930, 0);
    }

    /**
     * Returns from with index i replaced by ch, uppercasing ch when the replaced letter is
     * uppercase: replaceCharAt('e', 0, "Ana") gives "Ena". i must be a valid index of from.
     */
    public static String replaceCharAt(char ch, int i, String from) {
        if (Character.isUpperCase(from.charAt(i))) {
            ch = Character.toUpperCase(ch);
        }

        return new StringBuilder(from.substring(0, i)).append(ch).append(from.substring(i + 1)).toString();
    }

    @Override
    public final View onCreateView(LayoutInflater infLt, ViewGroup vw, Bundle sIS) {
        return infLt.inflate(R.layout.alphabet_rules_listen_fill_word, vw, false);
    }


    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_alpha_rules_listen_fill", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys written here must match the reads in onViewCreated; the HTML strings are not
        // saved and are rebuilt there from title.
        super.onSaveInstanceState(outState);

        SerializableList specWords = new SerializableList(specWordList);
        outState.putSerializable("specWord", specWords);
        outState.putString("formItem", formItem);
        outState.putInt("currentWordId", currentWordId);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        Trace onViewCreatedTrace = PerformanceTracer.startTrace("RulesListenFillWord");
        super.onViewCreated(v, savedInstanceState);
        MultiTypeHolder4 dbHelper = null;

        activity = getActivity();
        rootView = v;

        // On recreation the saved choices are reused rather than regenerated at random, so the
        // chips stay the same.
        if (savedInstanceState != null) {
            SerializableList specWords = (SerializableList) savedInstanceState.getSerializable("specWord");
            if (specWords != null) {
                specWordList = specWords.items;
            }

            formItem = savedInstanceState.getString("formItem");
            currentWordId = savedInstanceState.getInt("currentWordId", -1);
        } else {

            Logger7.getInstance().log("jreing", "onViewCreated: " + mediaId + " " + title);
            dbHelper = MultiTypeHolder4.buildPhoneticWord(imagePath, subtitle);
            if (dbHelper != null) {
                specWordList = generateChoices(activity, dbHelper, title, mediaId);
            }

            // When the current word yields nothing, each levelList entry in turn is copied into
            // the word fields and tried, stopping at the first that yields choices; otherwise the
            // fields keep the last entry tried.
            if (specWordList == null) {
                for (int i = 0; i < levelList.size(); i++) {

                    mediaId = ((LevelItem) levelList.get(i)).mediaId;
                    title = ((LevelItem) levelList.get(i)).title;
                    subtitle = ((LevelItem) levelList.get(i)).subtitle;
                    imagePath = ((LevelItem) levelList.get(i)).imagePath;
                    levelId = ((LevelItem) levelList.get(i)).levelId;

                    dbHelper = MultiTypeHolder4.buildPhoneticWord(imagePath, subtitle);
                    if (dbHelper != null) {
                        specWordList = generateChoices(activity, dbHelper, title, mediaId);
                    }

                    if (specWordList != null) {
                        break;
                    }
                }
            }

            if (specWordList != null) {
                // The right answer is read before the shuffle, because after the shuffle index 0
                // is random.
                formItem = specWordList.get(0).text;
                currentWordId = specWordList.get(0).id;
                Logger7.getInstance().log("jreing", "formItem: " + formItem);
                Collections.shuffle(specWordList);

                // mediaId here is the word actually used, which may have been set by the fallback
                // loop.
                openNextActivity(mediaId, false);
            }
        }

        String colorStart = "<font color=" + AppUtils.getAccentColor(getContext()) + ">";
        final String colorEnd = "</font>";
        final String underScore = "_ ";
        String replacedForm = colorStart + underScore + colorEnd;
        // Each character of formItem's first occurrence in title becomes an accent-coloured "_ ",
        // with a space before the first blank when nothing has been appended yet. Example: title
        // "cat" with formItem "a" gives c, a blank, then t.
        int ansPos = title.indexOf(formItem);
        int ansPosEnd = ansPos + formItem.length() - 1;

        for (int i = 0; i < title.length(); i++) {

            if (i >= ansPos && i <= ansPosEnd) {
                if (displayHtml.isEmpty()) {
                    displayHtml = displayHtml + " ";
                }
                displayHtml = displayHtml + replacedForm;
            } else {
                displayHtml = displayHtml + title.charAt(i);
            }
        }

        int[] formPos;
        // After a restore, dbHelper is still null here and is rebuilt to get the form range; {0,
        // 0} bolds nothing.
        if (dbHelper == null) {
            dbHelper = MultiTypeHolder4.buildPhoneticWord(imagePath, subtitle);
        }
        formPos = dbHelper != null ? (int[]) dbHelper.secondary : new int[]{0, 0};
        Logger7.getInstance().log("sdsdsd", "formPos[0]:" + formPos[0] + " formPos[1]:" + formPos[1] + " Word:" + title + " ");
        for (int i = 0; i < title.length(); i++) {
            // Bolds indexes from formPos[0] up to, but not including, formPos[1].
            if (i >= formPos[0] && i < formPos[1]) {
                hiddenHtml = hiddenHtml + "<b>" + title.charAt(i) + "</b>";
            } else {
                hiddenHtml = hiddenHtml + title.charAt(i);
            }

        }
        // Only an empty title leaves hiddenHtml empty.
        if (hiddenHtml.isEmpty()) {
            hiddenHtml = title;
        }
        if (specWordList == null) {
            // When no word yielded choices, the round ends instead of building the views.
            finishGame(106);
        } else {
            writeText = (TextViewCustom) rootView.findViewById(R.id.write_txt);
            writeText.setText(Html.fromHtml(displayHtml, Html.FROM_HTML_MODE_LEGACY));

            ImageView hintBtn = rootView.findViewById(R.id.easy_hint_btn);
            ImageView soundBtn = rootView.findViewById(R.id.sound_btn);
            ImageView slowBtn = rootView.findViewById(R.id.sound_slow_btn);

            final RecyclerView recyclerView = rootView.findViewById(R.id.grid_list);
            // The adapter receives the shuffled list, so chip order is random in each fresh round.
            final AlphabetAdapter2 alphabetAdapter = new AlphabetAdapter2(activity, specWordList, (byte) 1);
            recyclerView.setAdapter(alphabetAdapter);

            final ChipsLayoutBuilder layoutBuilder = ChipsLayoutManager.newBuilder(activity);
            layoutBuilder.orientation = 1;
            ChipsLayoutManager layoutManager = (ChipsLayoutManager) layoutBuilder.manager;
            layoutManager.v = true;
            layoutManager.u = new ContextWrapper2((byte) 18);
            layoutBuilder.prepare();
            layoutManager.z = 6;
            ((ChipsLayoutManager) layoutBuilder.outerManager).A = true;
            recyclerView.setLayoutManager(layoutBuilder.build());

            recyclerView.setScaleX(0.9f);
            recyclerView.setScaleY(0.9f);

            // new Handler() binds to the current thread's looper, so the task runs on this thread
            // after 1000 ms.
            new Handler().postDelayed(new RunnableTask2(this, recyclerView, (byte) 23), 1000);

            alphabetAdapter.clickListener = new TaggedDispatcher3(this, recyclerView, (byte) 14);

            new PressFeedbackListener(hintBtn,true).setClickHandler(new ActionHolder2(this, recyclerView, (byte) 13)::onLongClick);
            new PressFeedbackListener(soundBtn,true).setReleaseHandler(new DayChangeListener(this, (byte) 9));
            new PressFeedbackListener(slowBtn,true).setListener(new TutorialHelper(this, (byte) 10));
        }

        onViewCreatedTrace.stop();
    }


}
