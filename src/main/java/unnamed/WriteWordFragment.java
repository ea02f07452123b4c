/*
 * Runs a fill-in-the-letters quiz on one word: some letters are blanked, and the player enters
 * them from a grid of letter keys or, in keyboardMode 1, from the system keyboard. onViewCreated
 * either restores saved progress or picks the blanks into listIndex, then prepareLetters builds a
 * grid of up to twelve letters. Each entered letter goes through checkLetter, which compares it
 * with the first blank, fills it when right and redraws the word as HTML. When no blank remains,
 * or a ShowAnswerEvent arrives while gameActive, openNextScreen reports answerGame and schedules
 * the next game.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.SmartEditText;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteWordFragment extends TranslationQuizFragment {
    /**
     * Grid letters in the order the keys show them; selectLetter and selectMatchingLetter map a
     * key's position straight into this list.
     */
    public ArrayList<Character> letters;
    /**
     * Distinct blank letters that did not fit in the grid; while any remain, checkLetter rebuilds
     * the grid once usedIndex reaches letters.size().
     */
    public ArrayList<Character> restLetters;
    public RecyclerView gridList;
    public LetterChipAdapter gridAdapter;

    public KeyParts letterButtonsHelper;

    /**
     * Case the keys should show; checkLetter switches it whenever the next blank has the other
     * case.
     */
    public boolean isUppercase;

    public TextViewCustom writeTextView;
    public String localWord;
    /**
     * Index-aligned with listIndex; outside courses 58 and 29, positions holding anything but a
     * letter, digit, space or apostrophe keep the zero char.
     */
    public char[] answerChars;
    // per character: its own index when shown, -1 when still blank, -2 when not a letter
    public ArrayList<Integer> listIndex;

    /**
     * Posts the 7-second task of a fresh game; cancelAnimations removes that task and sets this to
     * null.
     */
    public Handler timeoutHandler;
    public ViewTaskRunnable timeoutRunnable;

    public CharSequence titleText;
    public CharSequence hintText;

    /**
     * Created only in keyboardMode 1; onDestroyView removes its pending task.
     */
    public Handler hideHandler2;

    public ViewTaskRunnable hideRunnable2;


    public SmartEditText editText;

    /**
     * Starts at -1 and rises by one per right letter; when it equals letters.size() and
     * restLetters is not empty, the grid is rebuilt and this goes back to -1.
     */
    public int usedIndex = -1;
    /**
     * Stays 1 while the word counts as answered well; becomes 0 after a second wrong letter, on
     * any wrong letter of a one-letter word, or when the answer is shown.
     */
    public int answerGame = 1;
    /**
     * Number of characters of localWord that are not identifier-ignorable, which for most words is
     * its length.
     */
    public int letterCount = 0;
    public int unusedCounter = 0;
    // typed letters are checked only while this is set
    public boolean checkingEnabled = true;
    /**
     * Wrong letters since the last right one; from the second one on, the right key is flashed.
     */
    public int wrongTry = 0;

    public ScaleAnimation blinkAnimation;

    /**
     * Rebuilds letters and restLetters from the blanks at or after index, and does nothing without
     * a context. Blank letters are taken once each and lowercased, topped up to twelve with
     * letters of the course language, then ordered and laid out row by row.
     */
    public final void prepareLetters(int index) {

        if (getContext() != null) {

            // The UpCase column of the course language supplies the filler letters; with no row,
            // allLetters becomes null and no filler is added.
            String query = "Select UpCase from Languages where LanguageID = " + currentCourseId;

            ArrayList<Character> allLetters = new ArrayList<>();
            Cursor cursor = CourseDatabaseHelper.getInstance(getActivity()).runQuery(query);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getString(0).length(); i++) {
                    allLetters.add(cursor.getString(0).charAt(i));
                }

                cursor.close();
                // Because of the shuffle, the filler letters picked below are a random choice
                // among those not already in the grid.
                Collections.shuffle(allLetters);
            } else {
                if (cursor != null)
                    cursor.close();
                allLetters = null;
            }

            if (allLetters != null) {
                allLetters.size();
            }

            listIndex.size();

            Logger7.getInstance().log("WriteWord", "localWord " + localWord + " " + (allLetters != null ? allLetters.size() : 0));

            ArrayList<Character> localShuffList = new ArrayList<>();
            restLetters = new ArrayList<>();


                // distinct blank letters: the first 12 go to the grid, the rest wait
                for (int i = index; i < letterCount; i++) {
                    if (listIndex.get(i) == -1) {
                        char letter = answerChars[i];

                        boolean isAdded = false;
                        if (!localShuffList.isEmpty()) {
                            for (int j = 0; j < localShuffList.size(); j++) {
                                if (equalsIgnoreCaseChar(localShuffList.get(j), letter)) {
                                    isAdded = true;
                                    break;
                                }
                            }
                        }

                        if (isAdded)
                            continue;

                        if (Character.isUpperCase(letter))
                            letter = Character.toLowerCase(letter);


                        // Example: a word with 14 distinct blank letters puts the first 12 it
                        // meets into the grid and the other 2 into restLetters for a later
                        // rebuild.
                        if (localShuffList.size() < 12)
                            localShuffList.add(letter);
                        else
                            restLetters.add(letter);

                    }
                }

            localShuffList.size();

            Logger7.getInstance().log("WriteWord", "lettersSize " + localShuffList.size());

            // fill the grid up to 12 with other letters of the language
            if (localShuffList.size() < 12 && allLetters != null) {
                for (int i = 0; i < allLetters.size(); i++) {
                    // An empty list stops the loop at once, so when no blank letter was found no
                    // filler is added at all.
                    if (localShuffList.isEmpty() || localShuffList.size() >= 12)
                        break;

                    boolean added = false;
                    for (int j = 0; j < localShuffList.size(); j++) {
                        if (equalsIgnoreCaseChar(localShuffList.get(j), allLetters.get(i))) {
                            added = true;
                            break;
                        }
                    }

                    // Filler letters are stored lowercase like the blank letters, and one already
                    // present is skipped.
                    char letter = allLetters.get(i);
                    if (!added) {
                        if (Character.isUpperCase(letter))
                            localShuffList.add(Character.toLowerCase(letter));
                        else
                            localShuffList.add(letter);
                    }

                    Logger7.getInstance().log("WriteWord", "2.letter: " + letter);

                }
            }


            // Course code 35 gets a random order; every other course is sorted with
            // LetterComparator.
            if (AppUtils.getCurrentCourseCode(getContext()) == 35) {
                Collections.shuffle(localShuffList);
            } else {
                Collections.sort(localShuffList, new LetterComparator((byte) 25));
            }


            // grid order: 0-2, 6-8, 3-5, 9-11
            letters = new ArrayList<>();
            // Example: twelve sorted letters a to l come out as a b c g h i d e f j k l; with only
            // five, the indices from 6 up do not exist, so the order stays 0 to 4.
            for (int i = 0; i < 3; i++) {
                if (i < localShuffList.size())
                    letters.add(localShuffList.get(i));
            }
            for (int i = 6; i < 9; i++) {
                if (i < localShuffList.size())
                    letters.add(localShuffList.get(i));
            }
            for (int i = 3; i < 6; i++) {
                if (i < localShuffList.size())
                    letters.add(localShuffList.get(i));
            }
            for (int i = 9; i < 12; i++) {
                if (i < localShuffList.size())
                    letters.add(localShuffList.get(i));
            }

            return;
        }

    }

    /**
     * Stores the wanted key case; only in keyboardMode 0 with a grid is anything else done, by
     * attaching a CaseLayoutListener carrying enable and v to the grid's global layout pass.
     */
    public final void setUppercaseMode(View v, boolean enable) {
        Logger7.getInstance().log("fnovjnlkdfl", "isUppercase: " + enable);
        isUppercase = enable;

        if (keyboardMode != 0)
            return;

        if (gridList != null) {
            gridList.getViewTreeObserver().addOnGlobalLayoutListener(new CaseLayoutListener(this, enable, v, (byte) 1));
        }
    }

    /**
     * Check if the letter is correct or not, and update UI accordingly.
     */
    public final boolean checkLetter(View vButton, char letter, boolean isRight) {

        boolean correct = false;
        // With isRight true a blank must remain, because index is used directly as an index into
        // answerChars.
        int index = findFirstBlankIndex();

        if (isRight) {
            if (equalsIgnoreCaseChar(answerChars[index], letter)) {
                playImage(1);

                if (letterButtonsHelper != null)
                letterButtonsHelper.markKey(vButton, 1, 2);

                wrongTry = 0;
                correct = true;
                usedIndex++;

                // Storing its own index marks the position as shown, so findFirstBlankIndex moves
                // on to the next blank.
                listIndex.set(index, index);
                int nextIndex = findFirstBlankIndex();

                if (nextIndex == -1) {
                    gameActive = false;
                    openNextScreen();
                } else {
                    // Since usedIndex starts at -1, this fires after letters.size() + 1 right
                    // letters, e.g. 13 with a full grid; the grid is then rebuilt from the
                    // position just filled onward.
                    if (usedIndex == letters.size() && restLetters.size() > 0) {
                        prepareLetters(index);
                        usedIndex = -1;
                        setUppercaseMode(vButton, Character.isUpperCase(answerChars[index]));
                    }

                    // The key case changes only when the next blank has the other case.
                    if (isUppercase && Character.isLowerCase(answerChars[nextIndex])) {
                        setUppercaseMode(vButton, false);
                    } else if (!isUppercase && Character.isUpperCase(answerChars[nextIndex])) {
                        setUppercaseMode(vButton, true);
                    }
                }


            } else {
                wrongTry++;

                // isRight false keeps selectLetter from entering the letter, so checkLetter is not
                // called again from inside itself.
                if (wrongTry >= 2)
                    selectMatchingLetter(null, false);

                if (letterButtonsHelper != null)
                letterButtonsHelper.markKey(vButton, 1, 3);

                if (keyboardMode == 1 && writeTextView != null) {
                    showWrongAnswer(writeTextView);
                }

                wrongIndex++;
                // wrongIndex is not reset here by a right letter, so answerGame drops to 0 on the
                // word's second miss overall, or on the first when the word has one letter.
                answerGame = wrongIndex <= 1 ? answerGame : 0;
                answerGame = letterCount == 1 ? 0 : answerGame;

                ((wpActivity) activityRef.get()).updateAudioVolume(0);

            }
        } else {
            // A call with isRight false only redraws the word, which is how onViewCreated draws it
            // first.
            correct = false;
        }


        Logger7.getInstance().log("fnovjnlkdfl", "showResult");
        String content = "";
        boolean isFound = false;
        // Example: listIndex [0, -1, -2, -1] over "ab c" draws a, an accent-colored _, a
        // non-breaking space and a plain _; -2 positions show their character just like filled
        // ones.
        for (int j = 0; j < listIndex.size(); j++) {
            if (listIndex.get(j) == -1) {


                if (!isFound) {
                    content += "<font color='" + AppUtils.getAccentColor(getContext()) + "'>_</font>";
                    isFound = true;
                } else
                    content += "_";

            } else {
                content += answerChars[j] == ' ' ? "&nbsp;" : String.valueOf(answerChars[j]);
            }
        }
        writeTextView.setTextHtml(content);

        return correct;

    }

    /**
     * Automatically select a letter that matches the current required character,
     * e.g. after two wrong attempts.
     */
    public final void selectMatchingLetter(TextViewCustom v, boolean isRight) {
        // Grammar courses 11 and 14 get no help, the same courses whose hint button is hidden.
        if (currentGrammarCourseId != 11 && currentGrammarCourseId != 14) {
            int requiredIndex = findFirstBlankIndex();
            if (requiredIndex >= 0 && requiredIndex < letterCount) {
                char requiredChar = Character.toLowerCase(answerChars[findFirstBlankIndex()]);

                for (int i = 0; i < letters.size(); i++) {
                    // Letters are compared lowercased, and only the first grid letter that matches
                    // is used; a letter held only in restLetters finds no key, so nothing happens.
                    if (Character.toLowerCase(letters.get(i)) == requiredChar) {
                        // get the child view at index i
                        if (gridList != null && i < gridList.getChildCount()) {
                            View childView = gridList.getChildAt(i);
                            RecyclerView.ViewHolder viewHolder = gridList.getChildViewHolder(childView);
                            if (viewHolder != null) {
                                selectLetter(viewHolder.itemView, v, -1, isRight);
                                // Once help has been given, the blink animation and the pending
                                // 7-second task are stopped.
                                cancelAnimations();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Points out the key that holds the needed letter: state -1 flashes it as the right one; with
     * isRight its letter is entered as well.
     */
    public final void selectLetter(View key, TextViewCustom label, int state, boolean isRight) {
        if (letterButtonsHelper != null) {
            // State -1 reaches markKey as 2, the same state checkLetter gives a right key.
            letterButtonsHelper.markKey(key, 1, state == -1 ? 2 : state);
        }
        if (isRight && gridList != null) {
            // The key's adapter position picks its letter out of letters; a position of -1, as for
            // a view with no adapter position, is ignored.
            int position = gridList.getChildAdapterPosition(key);
            if (position >= 0 && position < letters.size()) {
                checkLetter(key, letters.get(position), true);
            }
        }
    }

    /**
     * Return the first index that is still -1 in listIndex, or -1 if none.
     */
    public final int findFirstBlankIndex() {
        for (int i = 0; i < listIndex.size(); i++) {
            // Entries of -2 and indices already shown are passed over.
            if (listIndex.get(i) == -1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Settings, and keyboardMode taken from them, are read only while settings is still null;
        // later views reuse both.
        if (settings == null) {
            settings = AppPreferences.getSettings(getActivity());
            keyboardMode = settings.kb;
        }

        View view;
        if (keyboardMode == 1) {
            view = inflater.inflate(R.layout.fragment_write_word_sys_keyboard, container, false);
        } else {

            if (getActivity() != null)
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            view = inflater.inflate(R.layout.fragment_write_word, container, false);
        }

        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        /* --------------------------------------------------------------
         * 0.  Remove the posted callback
         * -------------------------------------------------------------- */
        if (hideHandler2 != null && hideRunnable2 != null) {
            hideHandler2.removeCallbacks(hideRunnable2);
            hideHandler2 = null;
            hideRunnable2 = null;
        }

        /* --------------------------------------------------------------
         * 1.  Stop & reset the scale animation and the timeout callback
         * -------------------------------------------------------------- */
        cancelAnimations();
        /* --------------------------------------------------------------
         * 2.  Free button / text-view references
         * -------------------------------------------------------------- */
        letterButtonsHelper = null;
        // The view references are dropped before super, so the fragment keeps none of the
        // destroyed views.
        gridAdapter = null;
        gridList = null;
        writeTextView = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAnswerEvent event) {
        if (event != null) {
            // The gameActive check lets the reveal happen once; after a finished word or an
            // earlier reveal, the event is ignored.
            if (gameActive) {
                cancelAnimations();
                writeTextView.setText(Html.fromHtml(localWord, 0));
                // A revealed word counts as not answered well.
                answerGame = 0;
                gameActive = false;
                playImage(0);
                openNextScreen();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        String name = "screen_words_write_word";
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        if (getView() != null) {
            FragmentHelper.registerCallback(this, new ViewTaskRunnable(this, (byte) 2));
        }

        // System keyboard mode
        if (keyboardMode == 1) {
            // new Handler() binds to the calling thread's looper, and the mode-1 task runs 100 ms
            // later on it.
            new Handler().postDelayed(new ViewTaskRunnable(this, (byte) 1), 100);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With the grid, the leftover letters and the blank map saved, onViewCreated can resume
        // without drawing new blanks or rebuilding the grid.
        outState.putSerializable("listLetters", new SerializableList(letters));
        outState.putSerializable("restListLetters", new SerializableList(restLetters));
        outState.putIntegerArrayList("listIndex", listIndex);
        outState.putInt("usedIndex", usedIndex);
        outState.putInt("AnswerGame", answerGame);
        outState.putInt("wrongTry", wrongTry);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The trace is stopped on both ways out of this method.
        final Trace myTrace = PerformanceTracer.startTrace("WriteWordFragment");

        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) {
            myTrace.stop();
            return;
        }

        writeTextView = (TextViewCustom) view.findViewById(R.id.writeTexView);
        writeTextView.setTypeface(monoTypeface);
        localWord = AppUtils.getFullTitle(currentWord);

        // Courses 58 and 29 keep every character of the word as it is.
        if (AppUtils.getCurrentCourseCode(getContext()) == 58 || AppUtils.getCurrentCourseCode(getContext()) == 29) {
            answerChars = localWord.toCharArray();
        } else {
            answerChars = new char[localWord.length()];
            for (int i = 0; i < localWord.length(); i++) {
                if (Character.isLetterOrDigit(localWord.charAt(i)) || localWord.charAt(i) == ' ' || localWord.charAt(i) == '\'') {
                    answerChars[i] = localWord.charAt(i);
                }
            }
        }

        int count = 0;
        char[] chars = localWord.toCharArray();
        for (char c : chars) {
            // Identifier-ignorable characters, such as format controls, are left out of the count.
            if (!Character.isIdentifierIgnorable(c))
                count++;
        }
        letterCount = count;



        if (currentWord != null) {
            // For image
            ImageViewer imageView = view.findViewById(R.id.imageView);

            // Grammar course 10 shows the image without a banner.
            boolean withBanner = currentGrammarCourseId != 10;

            imageView.setImage(withBanner, contentId, topicId, currentWord.imageId, currentWord.animation == 1 ? 500L : 0L);
        }

        int letterNum = answerChars.length;

        // A restore reuses the saved state, so prepareLetters is not called and the 7-second task
        // is not posted again.
        if (savedInstanceState != null) {
            SerializableList tmpSer = (SerializableList) savedInstanceState.getSerializable("listLetters");
            if (tmpSer != null)
                letters = tmpSer.items;
            tmpSer = (SerializableList) savedInstanceState.getSerializable("restListLetters");
            if (tmpSer != null)
                restLetters = tmpSer.items;
            usedIndex = savedInstanceState.getInt("usedIndex");
            listIndex = savedInstanceState.getIntegerArrayList("listIndex");
            answerGame = savedInstanceState.getInt("AnswerGame");
            wrongIndex = savedInstanceState.getInt("wrongIndex");
            wrongTry = savedInstanceState.getInt("wrongTry", 0);

        } else {

                Object charPattern = PresentationChooser.invalidCharPattern;


                getContext();
                String title = AppUtils.getFullTitle(currentWord);
                char[] chars2 = title.toCharArray();

                int firstCharIndex = 0;
                // Unless settings.la is 1, a learnPrefix (other than the text "null") moves the
                // start of the hideable range to the prefix length minus one.
                if (settings.la != 1) {
                    String learnPrefix = currentWord.learnPrefix;
                    if (learnPrefix == null || learnPrefix.equalsIgnoreCase("null")) {
                        firstCharIndex = 0;
                    } else {
                        firstCharIndex = currentWord.learnPrefix.length() - 1;
                    }
                }
                int lastCharIndex = PresentationChooser.getLastCharIndex((GameSettings) settings, currentWord, chars2);
                // This reduces to lastCharIndex - firstCharIndex, and the next step halves it with
                // 1 as the floor; e.g. first 0 and last 9 give 9, then 4 blanks.
                int underLineCount = chars2.length - firstCharIndex - (chars2.length - lastCharIndex);
                ArrayList<Integer> showInWhiteIndex = new ArrayList<>();
                for (int i = 0; i < chars2.length; i++) {
                    showInWhiteIndex.add(i);
                }

                // Visiting the positions in shuffled order makes the choice of blanks random.
                Collections.shuffle(showInWhiteIndex);

                underLineCount = Math.max(1, underLineCount / 2);

                // hidden positions are marked by shifting them by -1000
                int hidenChar = 0;
                for (int i = 0; i < showInWhiteIndex.size(); i++) {
                    if (showInWhiteIndex.get(i) >= firstCharIndex && showInWhiteIndex.get(i) <= lastCharIndex) {
                        // Only letters or digits inside the range that isWordCharacter accepts
                        // become blanks, up to underLineCount, so a word with fewer candidates
                        // gets fewer blanks.
                        if ((chars2[showInWhiteIndex.get(i)] != ' ' && PresentationChooser.isWordCharacter(chars2[showInWhiteIndex.get(i)]) && Character.isLetterOrDigit(chars2[showInWhiteIndex.get(i)])) && hidenChar < underLineCount) {
                            hidenChar++;
                            showInWhiteIndex.set(i, showInWhiteIndex.get(i) - 1000);
                        }
                    }
                }

                Collections.shuffle(showInWhiteIndex);

                String learnPrefix = currentWord.learnPrefix;

                Logger7.getInstance().log("dfenrievue", firstCharIndex + " " + lastCharIndex + " " + underLineCount + " " + chars2.length + " /" + title + "/-/" + currentWord.learnPrefix + "/-/" + currentWord.learnSuffix + "/");
                ArrayList<Integer> showInWhiteIndexResult = new ArrayList<>();
                // For words under 1000 characters exactly one entry matches each position i,
                // giving -1 when hidden and i when shown, so the result follows word order and the
                // reshuffle above does not change it.
                for (int i = 0; i < chars2.length; i++) {

                    for (int j = 0; j < showInWhiteIndex.size(); j++) {
                        if (i == showInWhiteIndex.get(j) + 1000) {
                            showInWhiteIndexResult.add(-1);
                        } else if (i == showInWhiteIndex.get(j)) {
                            showInWhiteIndexResult.add(i);
                        }
                    }
                }

                // Spaces and other characters outside the word range of letters and digits end up
                // as -2.
                for (int i = 0; i < chars2.length; i++) {
                    if (chars2[i] != ' ' && (PresentationChooser.isWordCharacter(chars2[i]) && Character.isLetterOrDigit(chars2[i]))) {
                        continue;
                    }
                    showInWhiteIndexResult.set(i, -2);
                }

                for (int i = 0; i < showInWhiteIndexResult.size(); i++) {
                    Logger7.getInstance().log("dfenrievue", showInWhiteIndexResult.get(i) + " ");
                }
                listIndex = showInWhiteIndexResult;
                prepareLetters(0);
                if (timeoutHandler == null) {
                    timeoutHandler = new Handler();
                }
                if (timeoutRunnable == null) {
                    timeoutRunnable = new ViewTaskRunnable(this, (byte) 3);
                }
                // Task 3 runs after 7 seconds unless cancelAnimations removes it first, as
                // selectMatchingLetter, a reveal and onDestroyView do.
                timeoutHandler.postDelayed(timeoutRunnable, 7000);

        }


        if (getContext() != null) {

            // The grid and the key helper exist only in keyboardMode 0; in mode 1 both stay null
            // and the null checks elsewhere skip them.
            if (keyboardMode == 0) {
                gridList = (RecyclerView) view.findViewById(R.id.grid_list);
                RelativeLayout newButtonsContainer = view.findViewById(R.id.newButtonsContainer);

                Context context = getContext();
                letterButtonsHelper = new KeyParts(context, newButtonsContainer);

            }


            TextView tvTitlePoint = (TextViewCustom) view.findViewById(R.id.title_image);
            tvTitlePoint.setTypeface(monoTypeface);

            // The prompt text stays empty when the two languages count as similar.
            tvTitlePoint.setText(AppUtils.areLanguagesSimilar(getContext()) ? "" : AppUtils.buildPresentationText(currentWord));

            ImageView hint_btn = view.findViewById(R.id.hint_btn);

            if (currentGrammarCourseId == 11 || currentGrammarCourseId == 14) { // Hint disabled
                hint_btn.setVisibility(View.INVISIBLE);
            } else {
                new PressFeedbackListener(hint_btn, true).setReleaseHandler(new ActionDispatcher5(this, (byte) 26));
            }

            // The starting key case follows the first blank, or the first character when no blank
            // is left.
            int curentIndex = findFirstBlankIndex();
            if (answerChars != null) {
                if (letterCount > curentIndex && curentIndex != -1) {
                    setUppercaseMode(view, Character.isUpperCase(answerChars[curentIndex]));
                } else if (letterCount > 0 && curentIndex == -1) {
                    setUppercaseMode(view, Character.isUpperCase(answerChars[0]));
                }
            }


        }


        // Draws the masked word before anything is entered.
        checkLetter(view, ' ', false);

        if (keyboardMode == 1) {
            editText = view.findViewById(R.id.editText);
            hideHandler2 = new Handler();
            hideRunnable2 = new ViewTaskRunnable(this, (byte) 0);

            if (writeTextView != null)
                    writeTextView.setOnClickListener(new ExpandOpenListener(this, (byte) 14));

            Logger7.getInstance().log("frefrer", "showSoftKeyboard");

            editText.addTextChangedListener(new SearchTextWatcher(this, (byte) 9));
        }
        myTrace.stop();
    }


    /**
     * Reports answerGame for the word, restores the volume that a wrong letter set to 0, and
     * schedules the next game after the word's sound, with the delay adjusted by
     * AppUtils.computeDelay.
     */
    public final void openNextScreen() {

        reportResult(gameType, topicId, currentWord.progressId, answerGame);
        ((wpActivity) activityRef.get()).updateAudioVolume(1);

        long soundDuration = ((wpActivity) activityRef.get()).playTimedSound(contentId, currentWord.soundId, 500, false).getDuration();

        soundDuration = AppUtils.computeDelay(getContext(), soundDuration, null, answerGame);

        scheduleNextGame(soundDuration);


    }

    public final void cancelAnimations() {
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation.reset();
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            // Once timeoutHandler is null, later calls skip the timeout part; timeoutRunnable is
            // kept.
            timeoutHandler = null;
        }
    }


    /** Starts the typed text afresh: no letters read yet, and the edit box empty. */
    public final void resetFields() {
        titleText = null;
        hintText = null;
        unusedCounter = 0;
        checkingEnabled = true;
        // editText is set only in keyboardMode 1, so it is null in grid mode.
        if (editText != null) {
            editText.setText("");
        }
    }
}
