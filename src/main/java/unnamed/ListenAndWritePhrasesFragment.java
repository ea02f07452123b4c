/*
 * Runs a listen-and-write phrase exercise: the phrase is played and the player rebuilds it letter
 * by letter. Input comes either from tapped tiles in a grid or from the system keyboard, chosen by
 * the keyboard mode setting. Every letter goes through checkLetter, which compares it with the
 * next blank. On a match, updateWriteText redraws the phrase, marks the slot filled, and either
 * completes the word or refreshes the tiles and their case. showHint and reportResult find and
 * flash the tile for the next needed letter, and type it when a hint is asked for. The progress
 * state is saved to and restored from the instance Bundle, so a recreated view resumes mid-word.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.SmartEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class ListenAndWritePhrasesFragment extends BaseWriteFragment implements ViewClickTarget {
    public BaseActivity2 activity;
    public ListenAndWriteKeyboard phraseHelper;
    public TextView writeTextView;
    /**
     * Letters currently offered as tiles. restListLetters holds the rest, used for a refill once
     * usedIndex reaches this list's size.
     */
    public ArrayList listLetters;
    public ArrayList restListLetters;
    /**
     * One entry per character of the phrase: -1 marks a blank still to fill, and any other value
     * means the character is shown.
     */
    public ArrayList listIndex;
    public String textColor;
    public RecyclerView gridList;
    public LetterTileAdapter letterAdapter;
    public FamilyOfferPresenter hintProvider;
    public ScaleAnimation blinkAnimation;
    public Handler animationHandler;
    public ViewUpdateTask animationTask;
    /**
     * Cleared once the word is complete; after that, input, hints, sound replay and redraws are
     * all ignored.
     */
    public boolean clickable = true;
    /**
     * Position of the most recently written letter, or -1 before any. Every index up to it is
     * drawn as written.
     */
    public int writeIndex = -1;
    /**
     * Counts updateWriteText calls. It starts at -1, so the first draw leaves it at 0.
     */
    public int usedIndex = -1;
    /**
     * 1 while the word is answered without penalty. Repeated wrong letters set it to 0, and that
     * value is what gets reported.
     */
    public int answerGame = 1;
    public int startCount = 0;
    public int wrongTry = 0;
    public SmartEditText editText;
    public Handler delayHandler;
    public ViewUpdateTask delayedTask;
    public boolean restored = false;
    public CharSequence normalSoundLabel;
    public CharSequence slowSoundLabel;
    public MultiActionHandler2 soundPlayer;
    public final void postViewUpdate() {
        // Only registers while the fragment is attached and has a view, so a late call after
        // detach does nothing.
        if (getActivity() != null && getView() != null) {
            FragmentHelper.registerCallback(this, new ViewUpdateTask(this, (byte) 0));
        }
    }
    /** The posted step on resume: the next letter's tile is pointed out (not typed, not a hint used). */
    public final void refreshState() {
        if (clickable) {
            showHint(false);
        }
    }

    /** A wrong letter tinted the answer in system-keyboard mode; a second later it is drawn plainly again. */
    public final void applyPendingUpdate() {
        updateWriteText();
    }

    /**
     * Marks the answer correct on the host, reports the word with answerGame (a penalised word
     * still reports 0), and schedules the next game after a delay computed from the phrase and
     * that result.
     */
    public final void onWordCompleted() {
        ((wpActivity) activityRef.get()).setAnswerResult(1);
        reportResult(gameId, levelId, currentWord.progressId, answerGame);
        scheduleNextGame(AppUtils.computeDelay(activity, 0L, currentWord.learnWord, answerGame));
    }
    public final void updateWriteText() {
        // Returns early when the activity is gone or finishing, or once the word is complete, so a
        // delayed redraw never touches a dead screen.
        if (getActivity() == null || getActivity().isFinishing() || !clickable) {
            return;
        }
        String text = "";
        boolean firstBlanFilled = false;
        // Example: learnWord "cat", listIndex [0, -1, -1], writeIndex -1 gives "c", then an
        // accent-coloured underscore, then one in textColor.
        for (int i = 0; i < listIndex.size(); i++) {
            if (i <= writeIndex) {
                text = text + currentWord.learnWord.charAt(i);
            } else if ((int) listIndex.get(i) != -1) {
                Character c = currentWord.learnWord.charAt(i);
                // Spaces become &nbsp; because Html.fromHtml would otherwise collapse them.
                if (Character.isSpaceChar(c)) {
                    text += "&nbsp;";
                } else {
                    text += c;
                }
            } else if (!firstBlanFilled) {
                // Only the first blank gets the accent colour
                firstBlanFilled = true;
                text += "<font color=" + AppUtils.getAccentColor(getActivity()) + ">_</font>";
            } else {
                text += "<font color='" + textColor + "'>_</font>";
            }
        }
        // Counted on every redraw, the initial one included, and compared with the offered tile
        // count below to decide when to refill the tiles.
        usedIndex++;
        writeTextView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        if (writeIndex != -1) {
            // Marks the just-written slot filled before searching, so findNextEmptyIndex moves
            // past it.
            listIndex.set(writeIndex, writeIndex);
            int nextIndex = findNextEmptyIndex();
            // No blank is left, so input stops, the tile animation is switched off and the word is
            // completed.
            if (nextIndex == -1) {
                clickable = false;
                if (letterAdapter != null) letterAdapter.animate = false;
                onWordCompleted();
            } else {
                // Every offered tile has been used while letters remain, so the tiles are rebuilt
                // from the current position and cased to match the phrase.
                if (usedIndex == listLetters.size() && restListLetters.size() > 0) {
                    phraseHelper.initializeKeyboardData(writeIndex, currentWord, listIndex);
                    listLetters = phraseHelper.keyboardLetters;
                    restListLetters = phraseHelper.extraLetters;
                    updateLetterAdapter(phraseHelper.getCasedLetters(currentWord, listIndex));
                } else {
                    ArrayList arrayList = new ArrayList<>();
                    // Tiles follow the case change from the letter just written to the next blank.
                    // Lowercase followed by uppercase switches tiles to uppercase. A non-lowercase
                    // letter followed by a lowercase one switches them to lowercase. Any other
                    // pair leaves the tiles as they are. Example: in "Hello", after "H" the next
                    // blank "e" is lowercase, so the tiles become lowercase.
                    if (!Character.isUpperCase(currentWord.learnWord.charAt(writeIndex))
                            && Character.isLowerCase(currentWord.learnWord.charAt(writeIndex))
                            || !Character.isLowerCase(currentWord.learnWord.charAt(nextIndex))) {
                        if (Character.isLowerCase(currentWord.learnWord.charAt(writeIndex)) && Character.isUpperCase(currentWord.learnWord.charAt(nextIndex))) {
                            for (int j = 0; j < listLetters.size(); j++) {
                                arrayList.add(j, String.valueOf(Character.toUpperCase(((String) listLetters.get(j)).charAt(0))));
                            }
                            // Only the first character of each tile is recased. The rebuild
                            // happens only when the grid exists with an adapter, which leaves
                            // system-keyboard mode out because gridList stays null there.
                            if (gridList != null && gridList.getAdapter() != null) {
                                updateLetterAdapter(phraseHelper.buildKeyboardLayout(arrayList));
                            }
                        }
                    } else {
                        for (int j = 0; j < listLetters.size(); j++) {
                            arrayList.add(j, String.valueOf(Character.toLowerCase(((String) listLetters.get(j)).charAt(0))));
                        }
                        if (gridList != null && gridList.getAdapter() != null) {
                            updateLetterAdapter(phraseHelper.buildKeyboardLayout(arrayList));
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns true only when the last character of sequence matches the next blank, ignoring case,
     * and gets written.
     */
    public final boolean checkLetter(CharSequence sequence) {
        if (clickable && sequence.length() > 0) {
            // Any input cancels the pending automatic hint.
            stopHintAnimation();
            int nextEmptyIndex = findNextEmptyIndex();
            // Only the final character is compared, so whole field contents can be passed and just
            // the newest key is checked.
            if (Character.toLowerCase(currentWord.learnWord.charAt(nextEmptyIndex)) == Character.toLowerCase(sequence.charAt(sequence.length() - 1))) {
                writeIndex = nextEmptyIndex;
                notifyProgress(1);
                updateWriteText();
                return true;
            } else {
                wrongAttempts++;
                // The first wrong letter is forgiven. A second one, or any miss on a one-letter
                // word, marks the answer wrong. Example: two misses give wrongAttempts 2 and
                // answerGame 0.
                if (wrongAttempts > 1 || currentWord.learnWord.length() == 1) {
                    answerGame = 0;
                    ((wpActivity) activityRef.get()).setAnswerResult(0);
                }
                if (keyboardMode == 1 && writeTextView != null) {
                    SpannableString text = new SpannableString(writeTextView.getText().toString());
                    text.setSpan(new ForegroundColorSpan(activity.getColor(R.color.wrong_write_text_color)), 0, text.length(), 0);
                    writeTextView.setText(text);
                    // The restoring redraw is posted only if delayHandler exists; onViewCreated
                    // creates it in system-keyboard mode and onDestroyView clears it.
                    if (delayHandler != null) {
                        delayHandler.postDelayed(new ViewUpdateTask(this, (byte) 4), 1000L);
                    }
                }
            }
        }
        return false;
    }
    /**
     * Walks the blanks in phrase order. For the first blank whose letter is among the offered
     * tiles, it takes the first visible grid child showing that letter, ignoring case. If that
     * letter has no visible tile, the search goes on to later blanks. The tile found is flashed
     * through reportResult, and typed too when answered is true.
     */
    public final void showHint(boolean answered) {
        if (listIndex != null && !listIndex.isEmpty()) {
            String word = currentWord.learnWord;
            RecyclerView.ViewHolder nextLetterView = null;
            inner:
            for (int index = 0; index < listIndex.size(); index++) {
                for (int letterIndex = 0; letterIndex < listLetters.size(); letterIndex++) {
                    char letter = ((String) listLetters.get(letterIndex)).charAt(0);
                    if (index < word.length() && (int) listIndex.get(index) == -1
                            && Character.toLowerCase(letter) == Character.toLowerCase(word.charAt(index))) {
                        if (gridList != null && gridList.getChildCount() > 0) {
                            for (int childIndex = 0; childIndex < gridList.getChildCount(); childIndex++) {
                                View childView = gridList.getChildAt(childIndex);
                                TextView textView = childView.findViewById(R.id.letter_text);
                                if (textView != null && Character.toLowerCase(letter) == Character.toLowerCase(textView.getText().charAt(0))) {
                                    nextLetterView = gridList.getChildViewHolder(childView);
                                    break inner;
                                }
                            }
                        }
                    }
                }
            }
            if (nextLetterView != null) {
                reportResult(nextLetterView.itemView, null, answered ? currentWord.progressId : -1, answered);
                stopHintAnimation();
            }
        }
    }
    /**
     * Points out a letter tile as the hint (its box flashes as the right one); when the player
     * asked for it (answered), its letter is also typed. hintWordId is the word the hint is for
     * (-1 when it only shows).
     */
    public final void reportResult(View key, com.norvotix.widgets.textview.TextViewCustom label, int hintWordId, boolean answered) {
        View container = key.findViewById(R.id.letter_container);
        if (container != null && getActivity() != null) {
            AppUtils.crossfadeLayoutBackground(getActivity(), container, 2131230928, 2131230932, 2131230928, 200);
        }
        if (answered) {
            TextView text = key.findViewById(R.id.letter_text);
            if (text != null && text.getText().length() > 0) {
                // Only the tile's first character is fed through checkLetter, the same path as
                // typed input, so a hint gets the same matching and progress handling.
                checkLetter(text.getText().subSequence(0, 1));
            }
        }
    }

    /**
     * Returns the first blank in phrase order, or -1 when every slot is filled; updateWriteText
     * treats -1 as the word being complete.
     */
    public final int findNextEmptyIndex() {
        for (int i = 0; i < listIndex.size(); i++) {
            if ((int) listIndex.get(i) == -1) {
                return i;
            }
        }
        return -1;
    }
    public final void updateLetterAdapter(ArrayList letterList) {
        // An empty list is ignored and the current tiles stay. Otherwise the selection is cleared
        // and the whole grid is redrawn.
        if (letterAdapter != null && !letterList.isEmpty()) {
            letterAdapter.letters = letterList;
            letterAdapter.selectedPosition = -1;
            letterAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Cancels and resets the blink, removes the pending delayed hint task and drops the handler.
     * Later calls then skip the removal, and the timed hint posted in onViewCreated never fires
     * once play has started.
     */
    public final void stopHintAnimation() {
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
            blinkAnimation.reset();
        }
        if (animationHandler != null) {
            animationHandler.removeCallbacks(animationTask);
            animationHandler = null;
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View layout = layoutInflater.inflate(R.layout.fragment_listen_and_write_phrases, viewGroup, false);

        // Settings are read only when not yet loaded. keyboardMode 1 selects the system-keyboard
        // layout; any other value keeps the tile grid.
        if (settings == null) {
            settings = PrefsHelper.getSettings(getActivity());
            keyboardMode = settings.kb;
        }

        if (keyboardMode == 1) {
            layout = layoutInflater.inflate(R.layout.fragment_listen_and_write_phrases_sys_keyboard, viewGroup, false);
        } else if (getActivity() != null) {
            // Grid mode keeps the system keyboard hidden.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        Resources resources = getActivity().getResources();
        // Read as a string so the colour can be placed in the HTML font tags built by
        // updateWriteText.
        textColor = resources.getString(R.color.text_color_1);

        int langCode = PrefsHelper.getNativeLanguageCode(getActivity());
        // For courses the helper flags by native language code, the whole layout is mirrored right
        // to left.
        if (AppUtils.isSpecialCourse(getActivity(), langCode)) {
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return layout;
    }
    @Override
    public final void onDestroyView() {
        // Pending delayed redraws are dropped together with the view, so none run against a
        // destroyed layout.
        if (keyboardMode == 1 && delayHandler != null && delayedTask != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
            delayedTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_phrases_listen_write");
        firebaseAnalytics.logEvent("screen_view", bundle);
        postViewUpdate();
        if (keyboardMode == 1) {
            new Handler().postDelayed(new ViewUpdateTask(this, (byte) 3), 100L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match the ones onViewCreated reads back to resume mid-word.
        bundle.putBoolean("isClickable", clickable);
        bundle.putInt("WriteIndex", writeIndex);
        bundle.putStringArrayList("listLetters", listLetters);
        bundle.putStringArrayList("restListLetters", restListLetters);
        bundle.putIntegerArrayList("listIndex", listIndex);
        bundle.putInt("usedIndex", usedIndex);
        bundle.putInt("AnswerGame", answerGame);
        bundle.putInt("wrongTry", wrongTry);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Trace trace = PerformanceTracer.startTrace("ListenAndWritePhrasesFragment");
        super.onViewCreated(view, bundle);

        activity = getActivity();
        phraseHelper = new ListenAndWriteKeyboard(activity);
        writeTextView = view.findViewById(R.id.writeTexView);
        writeTextView.setTypeface(monoTypeface);

        // A restored instance skips the shuffling, the opening sound and the hint timer, and
        // continues from the saved blanks and tiles.
        if (bundle != null) {
            restored = true;
            clickable = bundle.getBoolean("isClickable");
            writeIndex = bundle.getInt("WriteIndex");
            listLetters = bundle.getStringArrayList("listLetters");
            restListLetters = bundle.getStringArrayList("restListLetters");
            usedIndex = bundle.getInt("usedIndex");
            listIndex = bundle.getIntegerArrayList("listIndex");
            answerGame = bundle.getInt("AnswerGame");
            wrongTry = bundle.getInt("wrongTry", 0);
        } else {
            // A fresh start picks the blanks, plays the phrase, builds the tiles from position 0
            // and sets up the automatic hint.
            listIndex = phraseHelper.shuffleBlanks(0, currentWord,
                    AppUtils.loadNameList(phraseHelper.context));
            ((wpActivity) activityRef.get()).playSound(languageId, currentWord.soundId, 1000L, false);
            phraseHelper.initializeKeyboardData(0, currentWord, listIndex);
            listLetters = phraseHelper.keyboardLetters;
            restListLetters = phraseHelper.extraLetters;
            if (animationHandler == null) {
                animationHandler = new Handler();
            }
            if (animationTask == null) {
                animationTask = new ViewUpdateTask(this, (byte) 1);
            }
            // The animation task runs after 7 seconds unless stopHintAnimation removes it first,
            // which any checked letter does.
            animationHandler.postDelayed(animationTask, 7000L);
        }

        if (keyboardMode == 0) {
            gridList = view.findViewById(R.id.grid_list);
        }

        // Find the views
        final ImageView normalSoundButton = view.findViewById(R.id.normal_sound);
        final ImageView slowSoundButton = view.findViewById(R.id.slow_sound);
        final ImageView hintButton = view.findViewById(R.id.hint_btn);

        hintButton.setEnabled(false); // Disable initially
        new Handler().postDelayed(new DelayedSetupRunnable(this, hintButton, (byte) 3), 1000);

        new ViewClickBinder(normalSoundButton, true).setClickHandler(new ActionHandler(this, (byte) 21));
        new ViewClickBinder(slowSoundButton, true).setClickHandler(new ActionHandler(this, (byte) 21)::onLongClick);
        new ViewClickBinder(hintButton, true).setClickHandler(new ActionHandler2(this, (byte) 18)::onOptionClick);

        // The layout listener is attached only in tile mode, since gridList is looked up only in
        // that mode.
        if (keyboardMode == 0) {
            gridList.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 7));
        }
        // On a fresh start writeIndex is -1, so this only draws the phrase. After a restore it
        // also re-marks the saved slot and reapplies the tile case.
        updateWriteText();

        // In system-keyboard mode, text changes and editor actions on the edit field are routed
        // back to this fragment, and a tap on the phrase goes to a click dispatcher.
        if (keyboardMode == 1) {
            delayHandler = new Handler();
            delayedTask = new ViewUpdateTask(this, (byte) 2);
            editText = view.findViewById(R.id.editText);
            if (writeTextView != null) {
                writeTextView.setOnClickListener(new ClickDispatcher(this, (byte) 20));
            }

            Logger5.getInstance().e("frefrer", "showSoftKeyboard");

            editText.addTextChangedListener(new SearchTextWatcher(this, (byte) 4));
            editText.setOnEditorActionListener(new EditorActionListener(this, (byte) 4));
        }

        writeTextView.setTag("test_tag_" + currentWord.progressId);
        trace.stop();
    }

    // The sound button (ActionHandler 21's click): the phrase plays again while the game takes answers.
    @Override
    public final void onViewClicked() {
        if (clickable && activityRef != null && activityRef.get() != null) {
            ((wpActivity) activityRef.get()).playTimedSound(appId, currentWord.soundId, 0L, false);
        }
    }
}
