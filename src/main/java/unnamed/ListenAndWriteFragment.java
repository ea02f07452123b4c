/*
 * Runs one listen-and-write round: the word is played and the player writes it one character at a
 * time, either by tapping letter chips (inputMode 0) or through the system keyboard (inputMode 1).
 * onViewCreated either builds startEndRange and a letter pool of up to 12 chips or restores both
 * from saved state, then renders the blanks. onLetterTyped checks each input against answerChars
 * at startEndRange[0] + writeIndex + 1, advances writeIndex, redraws the underscores and calls
 * finishRound at the end. The delayed advanceTask and the pulse animation are cleared by
 * cancelAutoAdvance on a requested replay, on a pointed-out chip and when the view is destroyed.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.widgets.SmartEditText;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public class ListenAndWriteFragment extends BaseWriteFragment {

    public View fragmentView;
    public WriteGameTask advanceTask;
    public Handler advanceHandler;
    public ScaleAnimation pulseAnimation;

    public RecyclerView lettersGrid;
    /**
     * The letters shown on the chips. As built here it holds at most 12 lowercased letters with no
     * case-insensitive duplicates; it is also saved and restored as "listLetters".
     */
    public ArrayList letterPool;
    /**
     * Distinct answer letters that did not fit among the first 12 chips. They refill the pool when
     * a needed letter is missing from it.
     */
    public ArrayList remainingLetters;
    public LetterChipAdapter letterAdapter;
    /**
     * Saved and restored as "startEnd". Elements [0] and [1] bound the slice to write; [2] and [3]
     * feed startIndex and endIndex.
     */
    public int[] startEndRange;

    public CharSequence pendingLabel;
    public CharSequence pendingHint;

    public SmartEditText inputEditText;

    public WriteGameTask deferredTask;
    public KeyParts buttonsHelper;
    public Handler deferredHandler;

    /**
     * With startIndex, the inclusive index range (prefix end to word end) scanned for answer
     * letters when the pool is built. The locals of the same names in onLetterTyped hold
     * startEndRange[0] and [1] instead.
     */
    public int endIndex;
    public char[] answerChars;
    public int startIndex;
    public String answerText;
    /**
     * Whether the chips show capitals. It is written only through setNextIsUpper, which also
     * rebuilds the grid in chip mode.
     */
    public boolean nextIsUpper;

    public PresentationChooser letterHelper;
    public ImageViewer wordImage;
    public TextViewCustom writeTextView;

    /**
     * The count of answerText characters that are not identifier-ignorable. Loops over answerChars
     * stop here, while startEndRange[1] may be answerChars.length.
     */
    public int answerLength = 0;
    /**
     * The offset from startEndRange[0] of the last written character; -1 means nothing is written
     * yet. The next expected index is therefore startEndRange[0] + writeIndex + 1.
     */
    public int writeIndex = -1;
    /**
     * Starts at 1 and drops to 0 after repeated wrong input. It is passed to reportResult and
     * computeDelay when the round finishes.
     */
    public int answerMode = 1;
    public int skipCount = 0;
    /**
     * Counts consecutive wrong inputs and is reset by a right one. At 2 the chip holding the
     * needed letter is flashed.
     */
    public int wrongTryCount = 0;
    /**
     * Stays -1 until the grid width is known; while it is -1, setNextIsUpper waits for a layout
     * pass before building the grid.
     */
    public int viewWidth = -1;
    // The letter buttons take input while true (TaggedDelegate4's letter grid listener reads it).
    public boolean isActive = true;

    //region Override Methods
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The trace covers inflation and layout choice only.
        Trace t = PerformanceTracer.startTrace("ListenAndWriteFragment");

        // The chip layout is inflated first; in keyboard mode it is replaced below.
        fragmentView = inflater.inflate(com.norvotix.languages.R.layout.fragment_listen_and_write, container, false);

        // inputMode is taken from the kb setting only when the settings had not been loaded yet.
        if (gameSettings == null) {
            gameSettings = AppPreferences.getSettings(getActivity());
            inputMode = gameSettings.kb;
        }

        if (inputMode == 1) {
            fragmentView = inflater.inflate(com.norvotix.languages.R.layout.fragment_listen_write_word_sys_keyboard, container, false);
        } else if (getActivity() != null) {
            // Chip mode keeps the soft keyboard hidden, since letters come from the grid.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            fragmentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        t.stop();
        return fragmentView;
    }

    @Override
    public final void onDestroyView() {
        // The deferred keyboard task is removed so it cannot run against a destroyed view.
        if (inputMode == 1) {
            if (deferredHandler != null && deferredTask != null) {
                deferredHandler.removeCallbacks(deferredTask);
                deferredHandler = null;
                deferredTask = null;
            }
        }
        cancelAutoAdvance();

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_words_listen_write");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // postAutoHint sets the back action again each time the screen returns.
        postAutoHint();

        if (inputMode == 1) {
            // In keyboard mode, a WriteGameTask of kind 2 runs 100 ms after resume.
            new Handler().postDelayed(new WriteGameTask(this, (byte) 2), 100L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each key here is read back in onViewCreated's restore branch.
        outState.putInt("WriteIndex", writeIndex);
        outState.putSerializable("listLetters", new SerializableList(letterPool));
        outState.putSerializable("restListLetters", new SerializableList(remainingLetters));
        outState.putInt("AnswerGame", answerMode);
        outState.putInt("wrongTry", wrongTryCount);
        outState.putIntArray("startEnd", startEndRange);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing is set up, and the round stays unrendered.
        if (getContext() == null) return;

        letterHelper = new PresentationChooser(getContext(), topicId, learnLanguageId, languageId);

        writeTextView = fragmentView.findViewById(com.norvotix.languages.R.id.writeTexView);
        writeTextView.setTypeface(monoTypeface);
        writeTextView.setText("");

        // answerChars keeps every character, including ignorable ones, while answerLength skips
        // them. For example, a 5-character title with one format control character gives
        // answerLength 4.
        answerText = AppUtils.getFullTitle(currentWord);
        answerChars = answerText.toCharArray();
        char[] answerCharTemp = answerText.toCharArray();
        int tempInt = 0;

        for (char c : answerCharTemp) {
            if (!Character.isIdentifierIgnorable(c))
                tempInt += 1;
        }
        answerLength = tempInt;

        if (currentWord != null) {
            wordImage = view.findViewById(com.norvotix.languages.R.id.imageView);
            // The image is delayed 500 ms when the word has an animation, otherwise it is shown at
            // once.
            wordImage.setImage(gameKind != 10, topicId, subtopicId, currentWord.imageId, currentWord.animation == 1 ? 500L : 0L);
            wordImage.setTag("test_tag_" + currentWord.progressId);
        }

        // The restore branch does not post the 7 s advanceTask again or replay the word.
        if (savedInstanceState != null) {

            writeIndex = savedInstanceState.getInt("WriteIndex");

            SerializableList objectList = (SerializableList) savedInstanceState.getSerializable("listLetters");
            if (objectList != null) {
                letterPool = objectList.items;
            }

            objectList = (SerializableList) savedInstanceState.getSerializable("restListLetters");
            if (objectList != null) {
                remainingLetters = objectList.items;
            }
            answerMode = savedInstanceState.getInt("AnswerGame");
            wrongTryCount = savedInstanceState.getInt("wrongTry", 0);
            startEndRange = savedInstanceState.getIntArray("startEnd");
            if (startEndRange != null) {
                // startEndRange[2] and [3] hold the prefix end and the word end.
                startIndex = startEndRange[2];
                endIndex = startEndRange[3];
            }

        } else {
            String prefix;
            int prefixEnd;
            // The learned prefix is excluded unless la is 1, the prefix is null, or it is the
            // literal text "null"; prefixEnd is its last index.
            if (gameSettings.la != 1 && (prefix = currentWord.learnPrefix) != null && !prefix.equalsIgnoreCase("null")) {
                prefixEnd = currentWord.learnPrefix.length() - 1;
            } else {
                prefixEnd = 0;
            }
            int wordEnd = PresentationChooser.getLastCharIndex((GameSettings) gameSettings, currentWord, answerChars);
            // A prefix of 3 characters gives prefixEnd 2, so writing starts at 3. A one-character
            // prefix gives prefixEnd 0, and writing starts at 0. If wordEnd is 6 in a 7-character
            // answer, afterWordEnd equals the length and the range ends at 7.
            int rangeStart = prefixEnd > 0 && gameSettings.la != 1 ? prefixEnd + 1 : 0;
            int afterWordEnd = wordEnd + 1;
            // {first index to write, end of the written part (exclusive), prefix end, word end}
            startEndRange = new int[]{rangeStart, afterWordEnd == answerChars.length || gameSettings.la == 1 ? answerChars.length : afterWordEnd, prefixEnd, wordEnd};
            startIndex = startEndRange[2];
            endIndex = startEndRange[3];

            ((wpActivity) activityRef.get()).playTimedSound(topicId, currentWord.soundId, 1000L, false);

            char tempChar;

            ArrayList allUpCaseChars = loadUpperCaseLetters();

            ArrayList lastLetters = new ArrayList();
            remainingLetters = new ArrayList();

            // Collects the distinct writable letters between the prefix end and the word end,
            // case-insensitively and lowercased. The first 12 go to lastLetters; later ones go to
            // remainingLetters, which is checked only against itself.
            for (int i = startIndex; i <= endIndex; i++) {
                tempChar = answerChars[i];

                if (tempChar != ' ' && PresentationChooser.isWritableChar(tempChar)) {
                    tempChar = answerChars[i];
                    boolean exists = false;

                    if (lastLetters.size() > 0) {
                        for (int j = 0; j < lastLetters.size(); j++) {
                            if (equalsIgnoreCaseChar((Character) lastLetters.get(j), tempChar)) {
                                exists = true;
                                Objects.toString(lastLetters.get(j));
                                break;
                            }
                        }
                    }

                    lastLetters.size();

                    if (lastLetters.size() >= 12) {
                        boolean containsLetter = false;

                        for (int j = 0; j < remainingLetters.size(); j++) {
                            if (equalsIgnoreCaseChar((Character) remainingLetters.get(j), tempChar)) {
                                containsLetter = true;
                                break;
                            }
                        }

                        if (!containsLetter) {
                            if (Character.isUpperCase(tempChar))
                                tempChar = Character.toLowerCase(tempChar);

                            remainingLetters.add(tempChar);
                        }
                    } else {
                        if (!exists) {
                            if (Character.isUpperCase(tempChar))
                                tempChar = Character.toLowerCase(tempChar);

                            lastLetters.add(tempChar);
                        }
                    }
                }
            }

            for (int i = 0; i < lastLetters.size(); i++) {
                Objects.toString(lastLetters.get(i));
            }

            // Pads the pool up to 12 with letters from the language's alphabet, skipping ones
            // already present. It runs only if the answer gave at least one letter. For example,
            // an answer with 5 distinct letters receives 7 alphabet letters, always lowercased.
            if (lastLetters.size() < 12) {
                if (allUpCaseChars != null) {
                    for (int i = 0; i < allUpCaseChars.size() && lastLetters.size() > 0 && lastLetters.size() < 12; i++) {
                        boolean contains = false;

                        for (int j = 0; j < lastLetters.size(); j++) {
                            if (equalsIgnoreCaseChar((Character) lastLetters.get(j), (Character) allUpCaseChars.get(i))) {
                                contains = true;
                                break;
                            }
                        }

                        tempChar = (Character) allUpCaseChars.get(i);

                        if (!contains) {
                            if (Character.isUpperCase(answerChars[0]))
                                tempChar = Character.toLowerCase((Character) allUpCaseChars.get(i));

                            if (Character.isUpperCase(tempChar))
                                tempChar = Character.toLowerCase(tempChar);

                            lastLetters.add(tempChar);
                        }
                    }
                }
            }
            // letterPool gets its own list, which shuffleLetterPool then reorders in place.
            letterPool = new ArrayList(lastLetters);
            shuffleLetterPool();
            // The advance task runs after 7 s unless cancelAutoAdvance removes it first.
            if (advanceHandler == null) {
                advanceHandler = new Handler();
            }
            if (advanceTask == null) {
                advanceTask = new WriteGameTask(this, (byte) 3);
            }
            advanceHandler.postDelayed(advanceTask, 7000L);
        }

        // Recomputed for both branches so the restored and fresh paths agree.
        if (startEndRange != null) {
            startIndex = startEndRange[2];
            endIndex = startEndRange[3];
        }

        answerText.getClass();
        answerText.getClass();

        for (int i = 0; i < answerLength; i++) {
            answerText.charAt(i);
        }
        if (getContext() != null) {
            ImageView btnNormal = view.findViewById(com.norvotix.languages.R.id.normal_sound_btn);
            ImageView btnSlow = view.findViewById(com.norvotix.languages.R.id.slow_sound_btn);
            ImageView hintBottom = view.findViewById(com.norvotix.languages.R.id.hint_btn);

            // The normal-speed button replays the word without delay, and through repeatSound it
            // cancels the auto-advance.
            new PressFeedbackListener(btnNormal, true).setListener((v, x, y) -> askForHint());
            new PressFeedbackListener(btnSlow, true).setListener((v, x, y) -> repeatSound(true, false, true));
            new PressFeedbackListener(hintBottom, true).setListener((v, x, y) -> wpActivity.showHintDialog(ListenAndWriteFragment.this, topicId, getCurrentCourseCode()));

            if (inputMode == 0) {
                lettersGrid = view.findViewById(com.norvotix.languages.R.id.grid_list);
                RelativeLayout mainLayout = view.findViewById(com.norvotix.languages.R.id.newButtonsContainer);
                buttonsHelper = new KeyParts(getContext(), mainLayout);

                // The chip case follows the character just after the prefix end, falling back to
                // answerChars[0] when that index reaches answerLength. For example, prefixEnd 2
                // reads answerChars[3]. In chip mode, setNextIsUpper also builds the grid.
                if (answerChars != null && answerLength > 0) {
                    int nextStart = startIndex + 1;
                    setNextIsUpper(Character.isUpperCase(answerChars[nextStart < answerLength ? nextStart : 0]));
                }
            }
        }

        // A call with userEntered false only draws the blanks and checks for a finished round; it
        // counts as no input.
        onLetterTyped(null, ' ', false);

        if (inputMode == 1) {
            inputEditText = view.findViewById(com.norvotix.languages.R.id.editText);
            // The deferred handler and task exist only in keyboard mode; onDestroyView removes
            // them.
            deferredHandler = new Handler();
            deferredTask = new WriteGameTask(this, (byte) 1);

            if (writeTextView != null)
                writeTextView.setOnClickListener(new ClickDispatcher(this, (byte) 19));

            inputEditText.addTextChangedListener(new SearchTextWatcher(this, (byte) 3));
            inputEditText.setOnEditorActionListener(new EditorActionListener(this, (byte) 3));
        }
    }

    //endregion

    //region Custom Methods
    /** The normal-speed sound button: the word is heard again, as a hint to what to write. */
    public final void askForHint() {
        repeatSound(false, false, true);
    }

    /**
     * Plays the word again: slow at the fixed slow speed, delayed after 1 s. A replay the player
     * asked for stops the pulse that urges them to start.
     */
    public final void repeatSound(boolean slow, boolean delayed, boolean userRequested) {
        // Nothing plays once the activity or word is gone, and the auto-advance is then left
        // running.
        if (activityRef == null || activityRef.get() == null || currentWord == null) {
            return;
        }
        if (userRequested) {
            cancelAutoAdvance();
        }
        ((wpActivity) activityRef.get()).playTimedSound(topicId, currentWord.soundId, delayed ? 1000L : 0L, slow);
    }

    public final int getCurrentCourseCode() {
        return AppUtils.getCurrentCourseCode(getContext());
    }

    public final void postAutoHint() {
        // No back action is set while the fragment is detached from its activity or has no view.
        if (getActivity() == null || getView() == null) return;
        FragmentHelper.registerCallback(this, new WriteGameTask(this, (byte) 0));
    }

    public final void finishRound() {
        // pendingStart lets the result be reported only once per round, although onLetterTyped can
        // reach this from two places in one call.
        if (pendingStart) {
            pendingStart = false;

            ((wpActivity) activityRef.get()).updateAudioVolume(1);

            reportResult(levelId, subtopicId, currentWord.progressId, answerMode);
            scheduleNextGame(AppUtils.computeDelay(getContext(), 0L, currentWord.learnWord, answerMode));
        }
    }

    /**
     * Returns true only when a user-entered character matches the expected one. Matching ignores
     * case, and every call redraws the text.
     */
    public final boolean onLetterTyped(View clickedView, char typedLetter, boolean userEntered) {
        boolean result = false;

        int[] startEnd = this.startEndRange;
        int startIndex = startEnd[0];
        int endIndex = startEnd[1];

        // Spaces and non-writable characters before the expected position are counted as written
        // first. For "ab cd" with range start 0 and writeIndex 1, index 2 is a space, so
        // writeIndex becomes 2 and 'c' at index 3 is expected.
        if (userEntered) {
            int next = startIndex + writeIndex + 1;

            if (next >= 0) {
                for (int i = next; i < answerLength; i++) {
                    char current = answerChars[i];

                    if (current == '\u0020' || !PresentationChooser.isWritableChar(current)) {
                        writeIndex++;
                    } else {
                        break;
                    }
                }
            }
        }

        int[] startEnd2 = this.startEndRange;
        int nextAfterSpaceSkip = startEnd2[0] + writeIndex + 1;

        if (userEntered && nextAfterSpaceSkip < answerLength && equalsIgnoreCaseChar(answerChars[nextAfterSpaceSkip], typedLetter)) {
            // isLetterNeeded(2) looks at the character after the one just typed, because
            // writeIndex has not advanced yet. The pool is rebuilt only if that character is
            // missing from the pool and spare letters remain.
            if (remainingLetters != null && !remainingLetters.isEmpty() && isLetterNeeded(2)) {

                // With more than 12 spares, letters that do not occur in the rest of the answer
                // (exact-case match) are dropped until 12 remain.
                if (remainingLetters.size() > 12) {
                    int start = startEndRange[0] + writeIndex + 1;
                    int length = answerChars.length;
                    HashSet<Character> suffixChars = new HashSet<>();

                    for (int i = start; i < length; i++) {
                        suffixChars.add(answerChars[i]);
                    }

                    Iterator<Character> iter = remainingLetters.iterator();
                    while (iter.hasNext()) {
                        Character ch = iter.next();
                        if (!suffixChars.contains(ch)) {
                            iter.remove();
                            if (remainingLetters.size() <= 12) {
                                break;
                            }
                        }
                    }
                }

                // filteredLetters is a new list that takes up to 12 letters out of remainingLetters.
                ArrayList filteredLetters = new ArrayList();
                int remainingCapacity = 12;

                // Taken letters are removed from the front, so a later rebuild continues with the
                // next spares.
                for (int i = 0; !remainingLetters.isEmpty() && i < 12; i++) {
                    Objects.toString(remainingLetters.get(0));
                    filteredLetters.add((Character) remainingLetters.get(0));
                    remainingLetters.remove(0);
                    remainingCapacity--;
                }

                // Free slots are padded with lowercased alphabet letters that are not already
                // present.
                if (remainingCapacity > 0) {
                    ArrayList uppercaseLetters = loadUpperCaseLetters();

                    if (uppercaseLetters != null) {
                        for (int i = 0; i < uppercaseLetters.size(); i++) {
                            if (filteredLetters.size() > 0 && remainingCapacity > 0) {
                                boolean alreadyExists = false;

                                for (int j = 0; j < filteredLetters.size(); j++) {
                                    if (equalsIgnoreCaseChar((Character) filteredLetters.get(j), (Character) uppercaseLetters.get(i))) {
                                        alreadyExists = true;
                                        break;
                                    }
                                }

                                Character lowercase = Character.toLowerCase((Character) uppercaseLetters.get(i));

                                if (!alreadyExists) {
                                    filteredLetters.add(lowercase);
                                    remainingCapacity--;
                                }
                            }
                        }
                    }
                }

                // The shuffle is then overridden by shuffleLetterPool's own ordering.
                Collections.shuffle(filteredLetters);
                letterPool = filteredLetters;
                shuffleLetterPool();

                // Calling setNextIsUpper rebuilds the grid, so the new pool appears on screen.
                setNextIsUpper(Character.isUpperCase(answerChars[nextAfterSpaceSkip]));
            }

            wrongTryCount = 0;
            writeIndex++;

            if (buttonsHelper != null) {
                buttonsHelper.showKeyFeedback(clickedView, 1, 2);
            }

            int[] startEnd3 = startEndRange;
            int start = startEnd3[0];
            int end = startEnd3[1];

            notifyProgress(1);

            int newWriteIndex = writeIndex;
            int absoluteIndex = startEndRange[0] + newWriteIndex;

            // The round ends when the last slot of the range is written. For a range [3, 7),
            // writeIndex 3 gives absolute index 6, and 6 >= 7 - 1 finishes the round.
            if (absoluteIndex >= startEndRange[1] - 1) {
                finishRound();
            } else {
                int nextIndex = newWriteIndex + 1;
                if (nextIndex < answerLength) {
                    // Only the first non-space character after the written part decides the case
                    for (int i = absoluteIndex + 1; i < answerLength; i++) {
                        char ch = answerChars[i];

                        // setNextIsUpper is called only when the case changes, so the grid is not
                        // rebuilt for every letter.
                        if (ch != ' ') {
                            if (nextIsUpper && Character.isLowerCase(ch)) {
                                setNextIsUpper(false);
                                break;
                            }

                            if (!nextIsUpper && i >= 0 && answerLength > 0 && i < answerLength && Character.isUpperCase(answerChars[i])) {
                                setNextIsUpper(true);
                            }
                            break;
                        }
                    }
                }
            }
            result = true;

        } else {
            if (userEntered) {
                wrongTryCount++;

                // On the second wrong input in a row, the needed chip is flashed (state -1 maps to
                // 2) without being typed.
                if (wrongTryCount >= 2) {
                    selectNextLetter(false);
                }
                if (buttonsHelper != null) {
                    buttonsHelper.showKeyFeedback(clickedView, 1, 3);
                }

                if (inputMode == 1 && writeTextView != null) {
                    showWrongAnswer(writeTextView);
                }

                // wrongAnswers is never reset by this method. A second wrong input in the round,
                // or any wrong input on a one-character answer, marks the round as missed.
                wrongAnswers++;

                if (wrongAnswers > 1 || answerLength == 1) {
                    answerMode = 0;
                }

                ((wpActivity) activityRef.get()).updateAudioVolume(0);
            }
        }

        // Skips past non-writable characters again after advancing. This keeps the display,
        // isLetterNeeded and the end check aimed at the next writable character.
        if (userEntered) {
            int next = startEndRange[0] + writeIndex + 1;

            if (next >= 0) {
                for (int i = next; i < answerLength; i++) {
                    char current = answerChars[i];

                    if (current == '\u0020' || !PresentationChooser.isWritableChar(current)) {
                        writeIndex++;
                    } else {
                        break;
                    }
                }
            }
        }

        String rtlMark = "";
        String localeMark = "";

        char[] chars = answerChars;
        if (chars != null && chars.length > 0) {
            char first = chars[0];

            try {
                // A right-to-left first character prefixes the text with the Unicode right-to-left
                // mark U+200F.
                int directionality = Character.getDirectionality(first);
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    rtlMark = "\u200f";
                }
            } catch (Exception ignored) {
            }

            // Written letters are shown, the rest as underscores; the next one to write is highlighted
            StringBuilder formattedText = new StringBuilder(rtlMark);
            int writeIndexAbsolute = writeIndex + startEndRange[0];

            for (int i = 0; i < answerLength; i++) {

                int[] rangeCheck = startEndRange;

                // Characters outside the range are shown as they are. Spaces become &nbsp; because
                // HTML collapses plain spaces.
                if (i < rangeCheck[0] || i >= rangeCheck[1] || answerChars[i] == '\u0020') {
                    char c = answerChars[i];
                    String charStr = c == '\u0020' ? "&nbsp;" : String.valueOf(c);
                    formattedText.append(charStr);
                } else {
                    if (i <= writeIndexAbsolute) {
                        formattedText.append(String.valueOf(answerChars[i]));
                    } else {
                        int prevIndex = i - 1;
                        boolean isCurrentIndex;

                        // The slot after the last written character is highlighted. After a space,
                        // the slot also counts as next when the space itself is the next position,
                        // which occurs before the skip loop has passed it.
                        if (prevIndex >= 0 && answerChars[prevIndex] == '\u0020') {
                            isCurrentIndex = prevIndex == writeIndexAbsolute + 1 || prevIndex == writeIndexAbsolute;
                        } else {
                            isCurrentIndex = prevIndex == writeIndexAbsolute;
                        }

                        if (isCurrentIndex) {
                            formattedText.append("<font color='" + AppUtils.getAccentColor(getContext()) + "'>" + "_" + "</font>");
                        } else {
                            formattedText.append("_");
                        }
                    }
                }
            }

            try {
                // A second right-to-left mark is appended when the default locale's display name
                // starts with a right-to-left character.
                int defaultDir = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
                if (defaultDir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || defaultDir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    localeMark = "\u200f";
                }
            } catch (Exception ignored) {
            }

            formattedText.append(localeMark);
            char newTextDirectionChar = answerChars[0];

            writeTextView.setTextHtml(formattedText.toString());
        }

        // Checks against answerLength rather than the range end. This catches a round whose
        // trailing non-writable characters were skipped to the end, and finishRound's guard stops
        // a second report.
        int afterAdvance = startEndRange[0] + writeIndex + 1;
        if (afterAdvance >= answerLength) {
            finishRound();
        }

        return result;
    }

    /**
     * Reorders letterPool in place: it is shuffled for course code 35, otherwise sorted with
     * LetterComparator kind 25, then refilled in blocks of three. Only the first 12 entries
     * survive, and an empty pool is left as is. For example, a sorted a..l becomes a b c g h i d e
     * f j k l.
     */
    public final void shuffleLetterPool() {
        if (getContext() == null) {
            return;
        }
        if (letterPool == null || letterPool.size() <= 0) {
            return;
        }
        ArrayList copy = new ArrayList(letterPool);
        letterPool.clear();

        if (AppUtils.getCurrentCourseCode(getContext()) == 35) {
            Collections.shuffle(copy);
        } else {
            Collections.sort(copy, new LetterComparator((byte) 25));
        }

        // Refill in the order 0-2, 6-8, 3-5, 9-11
        for (int i = 0; i < 3; i++) {
            if (i < copy.size())
                letterPool.add((Character) copy.get(i));
        }

        for (int i = 6; i < 9; i++) {
            if (i < copy.size())
                letterPool.add((Character) copy.get(i));
        }

        for (int i = 3; i < 6; i++) {
            if (i < copy.size())
                letterPool.add((Character) copy.get(i));
        }

        for (int i = 9; i < 12; i++) {
            if (i < copy.size())
                letterPool.add((Character) copy.get(i));
        }
    }

    /**
     * Points out the chip that holds the needed letter: state -1 flashes it as the right one; with
     * isRight its letter is typed as well.
     */
    public final void selectLetter(View key, TextViewCustom label, int state, boolean isRight) {
        if (buttonsHelper != null) {
            // A state of -1 is shown as state 2; any other state is passed through.
            buttonsHelper.markKey(key, 1, state == -1 ? 2 : state);
        }
        if (isRight && lettersGrid != null) {
            // The grid position indexes letterPool, so the adapter order must match the pool.
            int position = lettersGrid.getChildAdapterPosition(key);
            if (position >= 0 && position < letterPool.size()) {
                onLetterTyped(key, (Character) letterPool.get(position), true);
            }
        }
    }

    /**
     * Finds the first chip holding the next expected character, case-insensitively, and points it
     * out. A hint request passes the word's progressId as state and also types the letter. The
     * grid child index is taken to equal the pool index, so a chip without a laid-out child is
     * skipped.
     */
    public final void selectNextLetter(boolean isHintRequest) {
        int nextIndex = writeIndex + startEndRange[0] + 1;
        int nextLetterIndex = Math.max(nextIndex, 0);

        if (answerChars != null && answerLength > nextLetterIndex) {
            char letterToFind = answerChars[nextLetterIndex];

            for (int i = 0; i < letterPool.size(); i++) {
                if (equalsIgnoreCaseChar((Character) letterPool.get(i), letterToFind)) {

                    if (lettersGrid != null && i < lettersGrid.getChildCount()) {
                        View itemView = lettersGrid.getChildAt(i);
                        RecyclerView.ViewHolder holder = lettersGrid.getChildViewHolder(itemView);

                        if (holder != null) {
                            View letterButtonView = holder.itemView;
                            int progressId = isHintRequest ? currentWord.progressId : -1;
                            selectLetter(letterButtonView, null, progressId, isHintRequest);
                            cancelAutoAdvance();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the UpCase text for languageId and returns its characters shuffled. It returns null
     * when the query gives no cursor or no row, and the cursor is closed before returning.
     */
    public final ArrayList loadUpperCaseLetters() {
        String query = "Select UpCase from Languages where LanguageID = " + languageId;
        Cursor c = CourseDatabaseHelper.getInstance(getContext()).runQuery(query);

        if (c != null) {
            ArrayList result = null;

            if (c.getCount() > 0) {
                c.moveToFirst();
                result = new ArrayList();

                for (int i = 0; i < c.getString(0).length(); i++) {
                    result.add(c.getString(0).charAt(i));
                }

                Collections.shuffle(result);
            }
            c.close();
            return result;
        } else
            return null;
    }

    /**
     * Builds a new adapter from the current pool, width and case on every call. This is why each
     * setNextIsUpper call redraws the chips.
     */
    public final void setupLetterGrid() {
        if (getActivity() == null)
            return;

        letterAdapter = new LetterChipAdapter(getContext(), letterPool, viewWidth, nextIsUpper);
        lettersGrid.setAdapter(letterAdapter);

        ChipsLayoutBuilder chipsLayoutHelper = ChipsLayoutManager.newBuilder(getActivity());
        ChipsLayoutManager builderOwner = (ChipsLayoutManager) chipsLayoutHelper.c;

        chipsLayoutHelper.b = 1;
        builderOwner.v = true;
        chipsLayoutHelper.z(6);
        builderOwner.u = new ChipsCallback((byte) 29);
        chipsLayoutHelper.A();
        builderOwner.z = 6;
        ((ChipsLayoutManager) chipsLayoutHelper.d).A = true;
        ChipsLayoutManager chipsLayoutManager = chipsLayoutHelper.b();

        lettersGrid.setLayoutManager(chipsLayoutManager);

        letterAdapter.clickListener = new AdapterClickListener(this, (byte) 6);

        new Handler().postDelayed(new ActionTask2(this, (byte) 14), 1000L);
    }

    public final void setNextIsUpper(boolean state) {
        nextIsUpper = state;
        // In keyboard mode only the flag is stored, since there is no grid.
        if (inputMode != 0) {
            return;
        }
        // Before the width is measured, the grid build is left to a LayoutListener of kind 10 on
        // the next global layout.
        if (viewWidth == -1) {
            lettersGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, (byte) 10));
        } else {
            setupLetterGrid();
        }
    }

    /**
     * Returns true when the character at startEndRange[0] + writeIndex + offset is missing from
     * the pool. Non-writable characters and spaces are skipped by recursing with offset + 1, and
     * it returns false past answerLength. For "ab c" with writeIndex 0 and offset 2, the space at
     * 2 leads to checking 'c' at 3.
     */
    public final boolean isLetterNeeded(int offset) {
        int size = answerLength;
        int index = writeIndex + startEndRange[0] + offset;

        if (size > index) {
            char letter = answerChars[index];

            if (letter == '\u0020' || !PresentationChooser.isWritableChar(letter)) {
                return isLetterNeeded(offset + 1);
            }

            for (int i = 0; i < letterPool.size(); i++) {
                if (equalsIgnoreCaseChar((Character) letterPool.get(i), letter)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void cancelAutoAdvance() {
        Animation animation = pulseAnimation;
        if (animation != null) {
            animation.cancel();
            pulseAnimation.reset();
        }
        // Nulling the handler makes later calls do nothing here. A new handler is created only on
        // a fresh onViewCreated.
        if (advanceHandler != null) {
            advanceHandler.removeCallbacks(advanceTask);
            advanceHandler = null;
        }

    }

    /**
     * Posted 1 s after the letter grid is (re)built (ActionTask2 kind 14): the letters take taps again once the
     * grid is laid out; a round whose answer is decided stays closed.
     */
    public final void updateState(boolean active) {
        isActive = active && pendingStart;
    }

    /** The round is still open and has a word to write (its answer can be shown). */
    public final boolean hasAnswer() {
        return pendingStart && answerText != null && !answerText.isEmpty();
    }

    /** The round's answer is decided with this mode (0 missed, 1 right, 2 shown): the letters stop taking input. */
    public final void applyMode(int mode) {
        answerMode = mode;
        isActive = false;
    }
    //endregion
}
