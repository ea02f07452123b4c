/*
 * Runs the word-guessing challenge screen. Setup builds a grid of six rows with one empty cell per
 * letter of the target word and overlays any stored tries. It builds keyboard rows from a marked
 * alphabet string, restores the cursor after the last filled cell, and colours every row up to it.
 * colorizeRow grades one row, gives each matching key the best state seen for its letter, and
 * animates tiles and keys. saveProgress ends the game, folds the result into the stored statistics
 * and schedules the next game. The methods share matrixRows, keyboardRows, cursorPosition and
 * rootView, which onViewCreated must fill before any colouring.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ChallengeGameFragment extends TranslationQuizFragment {

    // ==============================================================
    // MEMBERS
    // ==============================================================

    public final byte maxRows = 6;
    /**
     * Set in onViewCreated; every later view lookup goes through it, so commands that dereference
     * it fail before setup.
     */
    public View rootView;
    /**
     * Placeholder until onViewCreated reads the real id from ChallengeWords.
     */
    public int wordId = 1;
    public String targetWord;
    /**
     * Replaced by the target word's length once a non-empty word is loaded.
     */
    public int wordLength = 5;
    /**
     * Holds row then column; after setup it points at the last graded cell, or at the start of the
     * next row once a row is complete.
     */
    public int[] cursorPosition = new int[2];
    /**
     * Starts from 3 dp and is overwritten by the dimension resource during setup.
     */
    public int tilePadding = AppUtils.dpToPx(3.0F);
    /**
     * One WordRow per guess row, each holding one LetterCell per letter; stays null if no word
     * loaded.
     */
    public ArrayList matrixRows;
    /**
     * One WordRow per keyboard line, built from the alphabet markers.
     */
    public ArrayList keyboardRows;

    public AudioPlayer audioPlayer;
    public LayoutInflater inflater;
    public ChallengeHintDialog hintDialog;
    /**
     * True only when the course's "so" setting equals 1.
     */
    public boolean isSoCourse = false;
    /** 0 playing, 1 the word was guessed, 2 the rows ran out. */
    public int gameState;

    // ==============================================================
    // FRAGMENT LIFECYCLE
    // ==============================================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.challenge_game_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View wiring needs a context for preferences, resources and the audio player, so it is
        // skipped when detached.
        if (getContext() != null) {
            Logger7.getInstance().log("Challenge->  Game onViewCreated");
            rootView = view;
            inflater = LayoutInflater.from(getContext());

            isSoCourse = AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(getContext()), getContext(), "so") == 1;
            AppPreferences.getSettingValue(AppUtils.getCurrentCourseCode(getContext()), getContext(), "so");
            tilePadding = getResources().getDimensionPixelSize(R.dimen.wordle_square_padding);
            audioPlayer = new AudioPlayer(getContext());

            View hintBtn = view.findViewById(R.id.hintBtn);
            View confirmBtn = view.findViewById(R.id.confirmBtn);
            View clearBtn = view.findViewById(R.id.clearBtn);
            // The hint starts invisible, and confirm and clear start dimmed until there is input
            // to act on.
            hintBtn.setVisibility(View.INVISIBLE);
            hideConfirmButton();
            hideClearButton();
            // Both buttons get press feedback and run their action on release rather than on the
            // initial touch.
            new PressFeedbackListener(confirmBtn, true).setReleaseHandler(new GenericDispatcher(this, (byte) 16)::onViewClick);
            new PressFeedbackListener(clearBtn, true).setReleaseHandler(new ActionDispatcher2(this, (byte) 15)::onViewAction);
        }

        if (view != null && getContext() != null) {
            wordId = ChallengeWords.getChallengeWordID(getContext());
            targetWord = ChallengeWords.getChallengeWord(getContext(), wordId);
            Logger7.getInstance().log("Challenge-> initializeGame, getWord: " + wordId + " " + targetWord);

            // With a null or empty word nothing below runs, so matrixRows and keyboardRows stay
            // null.
            if (targetWord != null && !targetWord.isEmpty()) {
                wordLength = targetWord.length();

                //matrix
                ArrayList rows = new ArrayList();
                // Each cell starts blank with state 0, so a 5-letter word gives 6 rows of 5 hidden
                // cells.
                for (int i = 0; i < maxRows; i++) {
                    ArrayList rowCells = new ArrayList<LetterCell>();
                    for (int j = 0; j < targetWord.length(); j++) {
                        rowCells.add(new LetterCell("", 0));
                    }
                    rows.add(new WordRow(rowCells));
                }

                // The returned list replaces the blank grid and carries over any guesses stored
                // for this word id.
                matrixRows = ChallengeWords.applyLastTries(wordId, getContext(), rows);

                //keyboard
                ArrayList keyboardRowsTmp = new ArrayList();
                ArrayList tmpRowCells = new ArrayList<LetterCell>();
                // '@' and '$' end a keyboard row, while '#' first appends a "<" key with state -1
                // and then ends the row; "ab@cd#e" gives rows [a,b], [c,d,<] and [e].
                String alphabet = AppUtils.getChallengeAlphabet(getContext(), AppUtils.getCurrentCourseCode(getContext()));

                for (int i = 0; i < alphabet.length(); i++) {

                    if (alphabet.charAt(i) == '@') {
                        keyboardRowsTmp.add(new WordRow(tmpRowCells));
                        tmpRowCells = new ArrayList();
                    } else if (alphabet.charAt(i) == '#') {
                        tmpRowCells.add(new LetterCell("<", -1));
                        keyboardRowsTmp.add(new WordRow(tmpRowCells));
                        tmpRowCells = new ArrayList();
                    } else if (alphabet.charAt(i) == '$') {
                        keyboardRowsTmp.add(new WordRow(tmpRowCells));
                        tmpRowCells = new ArrayList();
                    } else {
                        tmpRowCells.add(new LetterCell(String.valueOf(alphabet.charAt(i)), 0));
                    }
                }
                // Letters after the last marker still form a final row.
                if (!tmpRowCells.isEmpty()) {
                    keyboardRowsTmp.add(new WordRow(tmpRowCells));
                }

                for (int i = 0; i < keyboardRowsTmp.size(); i++) {
                    for (int j = 0; j < ((WordRow) keyboardRowsTmp.get(i)).cells.size(); j++) {
                        if (((LetterCell) ((WordRow) keyboardRowsTmp.get(i)).cells.get(j)).state >= 0) {
                            ((LetterCell) ((WordRow) keyboardRowsTmp.get(i)).cells.get(j)).letter = ((LetterCell) ((WordRow) keyboardRowsTmp.get(i)).cells.get(j)).letter;
                        }
                    }
                }
                keyboardRows = keyboardRowsTmp;
                Logger7.getInstance().log("Challenge-> initializeGame, getKeyboard: " + (keyboardRows != null) + " keyboardIsEmpty:" + (keyboardRows != null && keyboardRows.isEmpty()));

                // Reset before the scan so a grid with no graded cells keeps the cursor at the
                // top-left.
                cursorPosition[0] = 0;
                cursorPosition[1] = 0;

                int[] position = new int[2];
                // Row-major scan, so position ends on the last cell with a non-zero state; two
                // graded 5-letter rows leave [1,4].
                for (int i = 0; i < matrixRows.size(); i++) {
                    for (int j = 0; j < ((WordRow) matrixRows.get(i)).cells.size(); j++) {
                        if (((LetterCell) ((WordRow) matrixRows.get(i)).cells.get(j)).state != 0) {
                            position[0] = i;
                            position[1] = j;
                        }
                    }
                }

                // A fully graded row moves the cursor to the next row's first cell, so [1,4]
                // becomes [2,0]; on the sixth row it stays put.
                if ((position[0] < maxRows - 1) && (position[1] == ((WordRow) matrixRows.get(position[0])).cells.size() - 1)) {
                    position[0]++;
                    position[1] = 0;
                }
                cursorPosition = position;

                // Regrades every restored row, and the cursor row too, so the grid and keyboard
                // show the stored state.
                for (int i = 0; i <= cursorPosition[0]; i++) {
                    colorizeRow(i);
                }

                View content = view.findViewById(R.id.contentContainer);
                // The listener receives both the content container and the root view and runs
                // after layout, once sizes exist.
                content.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, content, view, (byte) 1));
            }
        }

        // Analytics is only sent from a BaseAuthActivity host, and ensureAnalytics must run before
        // its analytics field is used.
        if (getContext() instanceof BaseAuthActivity) {
            BaseAuthActivity baseActivity = (BaseAuthActivity) getContext();
            int courseID = AppUtils.getCurrentCourseCode(getContext());
            baseActivity.ensureAnalytics();
            Bundle analyticsBundle = new Bundle();
            String lang = AppUtils.getLanguageTitle(courseID, baseActivity, 16);
            analyticsBundle.putString("language", lang);
            baseActivity.analytics.logEvent("daily_challenge_enter", analyticsBundle);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the screen counts as a new screen view.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_challenge_game");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);
        // The callback is registered only while a view exists.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 2));
        }
    }

    @Override
    public final void onDestroyView() {
        // The Throwable is recorded, not thrown, to keep the game state, mode, word id and word at
        // teardown.
        Logger7.getInstance().recordError(new Throwable("ChallengeOnDestroyView: " + gameState + " " + gameMode + " " + wordId + " " + targetWord));
        super.onDestroyView();
    }

    // ==============================================================
    // COMMANDS
    // ==============================================================

    public final void positionHintButton(View rootView) {
        // The hint is placed only from the third row onward, and it is anchored to the last cell
        // of the row above the cursor.
        if (rootView != null) {
            View hint = rootView.findViewById(R.id.hintBtn);
            if (cursorPosition[0] >= 2 && hint != null) {
                ViewGroup matrixContainer = (LinearLayout) rootView.findViewById(R.id.matrixContainer);
                if (matrixContainer != null) {
                    // cursorPosition[0] - 1 is the most recently completed row, which the hint
                    // sits beside.
                    ViewGroup targetRow = (LinearLayout) matrixContainer.getChildAt(cursorPosition[0] - 1);
                    if (targetRow != null) {
                        View targetCell = targetRow.getChildAt(targetRow.getChildCount() - 1);
                        if (targetCell != null) {
                            int hintSize = hint.getMeasuredHeight();
                            View rootF = this.rootView;

                            int[] rootLocation = new int[2];
                            int[] targetLocation = new int[2];
                            rootF.getLocationInWindow(rootLocation);
                            targetCell.getLocationInWindow(targetLocation);
                            // Window coordinates become root-relative by subtracting the root's
                            // window offset, clamped at zero.
                            int offsetX = Math.max(rootLocation[0], 0);
                            int offsetY = Math.max(rootLocation[1], 0);
                            targetLocation[0] -= offsetX;
                            targetLocation[1] -= offsetY;

                            int targetSize = targetCell.getMeasuredHeight();
                            // The margin puts the hint's centre on the cell's right edge; with
                            // root width 1080, cell x 800, cell size 100 and hint size 60, 1080 -
                            // 900 - 30 = 150.
                            int rightMargin = this.rootView.getMeasuredWidth() - (targetLocation[0] + targetSize) - hintSize / 2;
                            int topMargin = Analytics.midpoint(targetSize, hintSize, 2, targetLocation[1]);

                            this.rootView.getMeasuredWidth();
                            ViewGroup.MarginLayoutParams params = (ConstraintLayoutParams) hint.getLayoutParams();
                            params.setMargins(0, topMargin, rightMargin, 0);

                            // A hidden hint scales in with overshoot. A visible one scales out
                            // first, and the new params are applied after the same 250 ms.
                            if (hint.getVisibility() != View.VISIBLE) {
                                hint.setLayoutParams(params);
                                hint.setScaleX(0.0f);
                                hint.setScaleY(0.0f);
                                hint.setVisibility(View.VISIBLE);
                                hint.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setInterpolator(new OvershootInterpolator()).start();
                            } else {
                                hint.animate().scaleX(0.0f).scaleY(0.0f).setDuration(250).setInterpolator(new AnticipateInterpolator()).start();
                                new Handler().postDelayed(new DelayedScrollRunnable(hint, params, (byte) 13), 250);
                            }

                            // The touch listener gets the computed margins so it can work from the
                            // hint's current placement.
                            hint.setOnTouchListener(new ChallengeHintTouchListener(this, topMargin, rightMargin));
                        }
                    } else {
                        // A missing row view hides the hint instead of leaving it at stale
                        // margins.
                        hint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Requires rootView, matrixRows and keyboardRows to be set and row to be a valid index, since
     * none are null-checked here.
     */
    public final void colorizeRow(int row) {
        if (getContext() != null) {
            // Each cell's state is recomputed from the target word, so calling this again on a row
            // is idempotent for the model.
            for (int i = 0; i < ((WordRow) matrixRows.get(row)).cells.size(); i++) {
                ((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).state = ChallengeWords.getLetterState(targetWord, (WordRow) matrixRows.get(row), i);
                String letter = ((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).letter;
                ChallengeWords.getLetterState(targetWord, (WordRow) matrixRows.get(row), i);
            }

            // states: 0 = hidden, 1 = correct, 2 = spot, 3 = wrong
            for (int i = 0; i < ((WordRow) matrixRows.get(row)).cells.size(); i++) {
                for (int j = 0; j < keyboardRows.size(); j++) {
                    boolean foundKey = false;
                    for (int k = 0; k < ((WordRow) keyboardRows.get(j)).cells.size(); k++) {
                        // equalsIgnoreCase runs first, so an empty grid cell never reaches
                        // charAt(0); the first-character check then makes the match
                        // case-sensitive.
                        if (((LetterCell) ((WordRow) keyboardRows.get(j)).cells.get(k)).letter.equalsIgnoreCase(((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).letter) && ((LetterCell) ((WordRow) keyboardRows.get(j)).cells.get(k)).letter.charAt(0) == ((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).letter.charAt(0)) {
                            foundKey = true;
                            String letterToUpdate = ((LetterCell) ((WordRow) keyboardRows.get(j)).cells.get(k)).letter;
                            String letter2 = ((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).letter;
                            LetterCell letterCell = (LetterCell) ((WordRow) keyboardRows.get(j)).cells.get(k);
                            String letter3 = ((LetterCell) ((WordRow) keyboardRows.get(j)).cells.get(k)).letter;
                            // A key takes the best state of its letter across the whole grid: 1
                            // always wins, 2 replaces 0 or 3, and 0 adopts whatever it meets.
                            // Seeing 3, then 2, then 1 ends at 1, and 2 then 3 stays 2.
                            int maxState = 0;
                            for (int ii = 0; ii < matrixRows.size(); ii++) {
                                for (int jj = 0; jj < ((WordRow) matrixRows.get(ii)).cells.size(); jj++) {
                                    if (((LetterCell) ((WordRow) matrixRows.get(ii)).cells.get(jj)).letter.equalsIgnoreCase(letter3) && ((LetterCell) ((WordRow) matrixRows.get(ii)).cells.get(jj)).letter.charAt(0) == letter3.charAt(0)) {

                                        if (((LetterCell) ((WordRow) matrixRows.get(ii)).cells.get(jj)).state == 1) {
                                            maxState = 1;
                                        } else if ((maxState == 0 || maxState == 3) && ((LetterCell) ((WordRow) matrixRows.get(ii)).cells.get(jj)).state == 2) {
                                            maxState = 2;
                                        } else if (maxState == 0) {
                                            int letterState = ((LetterCell) ((WordRow) matrixRows.get(ii)).cells.get(jj)).state;
                                            maxState = letterState;
                                        }
                                    }
                                }
                            }
                            letterCell.state = maxState;
                        }
                        // Stops scanning this keyboard row after the first matching key; the next
                        // keyboard row is still searched.
                        if (foundKey) {
                            break;
                        }
                    }
                }
            }

            // Tile backgrounds are posted with delays of i * 100 ms, so a 5-letter row reveals
            // left to right at 0, 100, 200, 300 and 400 ms.
            ViewGroup matrixContainer = (LinearLayout) rootView.findViewById(R.id.matrixContainer);
            if (matrixContainer != null) {
                View column = matrixContainer.getChildAt(row);
                if (column != null) {
                    for (int i = 0; i < ((WordRow) matrixRows.get(row)).cells.size(); i++) {
                        View cellView = ((LinearLayout) column).getChildAt(i);
                        if (cellView != null) {
                            int resId;
                            switch (((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(i)).state) {
                                case 1:
                                    resId = R.drawable.ch_game_correct_bg;
                                    break;
                                case 3:
                                    resId = R.drawable.ch_game_wrong_bg;
                                    break;
                                case 2:
                                    resId = R.drawable.ch_game_spot_bg;
                                    break;
                                default:
                                    resId = R.drawable.ch_game_hide_bg;
                                    break;
                            }
                            TextViewCustom letterTxt = cellView.findViewById(R.id.letterTxt);
                            new Handler().postDelayed(new TileColorRunnable(this, resId, letterTxt, (byte) 3), i * 100L);
                        }
                    }
                }
            }

            // Only keys whose letter appears in this row are repainted, matched here
            // case-insensitively.
            ViewGroup keyboardContainer = (LinearLayout) rootView.findViewById(R.id.keyboardContainer);
            if (keyboardContainer != null) {
                for (int i = 0; i < keyboardRows.size(); i++) {
                    View column = keyboardContainer.getChildAt(i);
                    if (column != null) {
                        for (int j = 0; j < ((WordRow) keyboardRows.get(i)).cells.size(); j++) {
                            String keyLetter = ((LetterCell) ((WordRow) keyboardRows.get(i)).cells.get(j)).letter;
                            for (int k = 0; k < ((WordRow) matrixRows.get(row)).cells.size(); k++) {
                                if (((LetterCell) ((WordRow) matrixRows.get(row)).cells.get(k)).letter.equalsIgnoreCase(keyLetter)) {
                                    View keyBtn = ((LinearLayout) column).getChildAt(j);
                                    if (keyBtn != null) {
                                        TextViewCustom keyTxt = keyBtn.findViewById(R.id.letterTxt);
                                        int drawableId;
                                        switch (((LetterCell) ((WordRow) keyboardRows.get(i)).cells.get(j)).state) {
                                            case 1:
                                                drawableId = R.drawable.ch_key_correct_bg;
                                                break;
                                            case 3:
                                                drawableId = R.drawable.ch_key_wrong_bg;
                                                break;
                                            case 2:
                                                drawableId = R.drawable.ch_key_spot_bg;
                                                break;
                                            default:
                                                drawableId = R.drawable.ch_key_hide_bg;
                                                break;
                                        }
                                        // The tag stores the last drawable applied, so keys whose
                                        // state did not change are not faded or pulsed again.
                                        if (keyTxt.getTag() == null || (Integer) keyTxt.getTag() != drawableId) {
                                            keyTxt.setTag(drawableId);
                                            if (getContext() != null) {
                                                // Fades from the hidden background to the new one
                                                // over 150 ms while scaling about the key's centre
                                                // to 105% and back, 300 ms in all.
                                                Drawable[] layers = new Drawable[]{getContext().getDrawable(R.drawable.ch_game_hide_bg), getContext().getDrawable(drawableId)};
                                                TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                                                keyTxt.setBackground(transitionDrawable);
                                                transitionDrawable.startTransition(150);

                                                Animation scaleUp = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, 1, 0.5f, 1, 0.5f);
                                                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
                                                scaleUp.setDuration(150);
                                                scaleUp.setRepeatCount(1);
                                                scaleUp.setRepeatMode(Animation.REVERSE);
                                                scaleUp.setAnimationListener(new AnimationCallbackDispatcher(this, keyTxt, drawableId, (byte) 0));
                                                keyTxt.startAnimation(scaleUp);
                                            }
                                        }
                                    }
                                    // Each key is repainted at most once per row, even if its
                                    // letter occurs several times.
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Only changes the displayed text; the LetterCell model is untouched, and missing views make
     * it a no-op.
     */
    public final void setLetter(int row, int col, String value) {
        ViewGroup matrixContainer = (LinearLayout) rootView.findViewById(R.id.matrixContainer);
        if (matrixContainer != null) {
            View column = matrixContainer.getChildAt(row);
            if (column != null) {
                View cellView = ((LinearLayout) column).getChildAt(col);
                if (cellView != null) {
                    ((TextViewCustom) cellView.findViewById(R.id.letterTxt)).setText(value);
                }
            }
        }
    }

    public final void hideConfirmButton() {
        if (getContext() != null) {
            if (rootView != null) {
                View confirm = rootView.findViewById(R.id.confirmBtn);
                // Fades only from full opacity, so repeated calls don't restart the fade.
                if (confirm != null && confirm.getAlpha() == 1) {
                    StringUtils.animateAlpha(confirm, 0.3f, 250);
                }
            }
        }
    }

    public final void showClearButton() {
        if (getContext() != null) {
            if (rootView != null) {
                View clear = rootView.findViewById(R.id.clearBtn);
                // Fades back to full only when dimmed, mirroring the hide methods.
                if (clear != null && clear.getAlpha() < 1) {
                    StringUtils.animateAlpha(clear, 1, 250);
                }
            }
        }
    }

    public final void hideClearButton() {
        if (getContext() != null) {
            if (rootView != null) {
                View clear = rootView.findViewById(R.id.clearBtn);
                if (clear != null && clear.getAlpha() == 1) {
                    StringUtils.animateAlpha(clear, 0.3f, 250);
                }
            }
        }
    }

    public final void saveProgress(boolean correct) {
        // The game stops accepting play, and gameState becomes 1 for a win or 2 for a loss.
        gameActive = false;
        gameState = correct ? 1 : 2;
        ChallengeWords challengeWords = new ChallengeWords((byte) 20, false);

        Context context = getContext();
        int idWord = wordId;
        // A win on the third row has cursor row 2, so tryCount is 3; a loss records 0.
        int tryCount = correct ? (cursorPosition[0] + 1) : 0;
        ArrayList<String> userGuesses = buildGuessStrings();

        FavoritesDatabase challengeDatabase = FavoritesDatabase.getChallengeDatabase(context);
        // The user key is the current user database name without its ".db" suffix.
        String userID = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        int courseId = AppUtils.getCurrentCourseCode(context);
        int lastDay = AppUtils.getTodayEpochDay();
        int[] tries = new int[maxRows];
        // Defaults for a first record: one game played, a streak of 1, and guessed set from this
        // result.
        int played = 1, guessed = tryCount > 0 ? 1 : 0, inRow = 1;
        boolean isUpdate = false;
        
        String lastTries = ChallengeWords.convertTriesToString(userGuesses);

        // userID is escaped with sqlEscapeString, and courseId is an int, so neither is inserted
        // raw.
        Cursor cursor = challengeDatabase.runQuery("Select * from progress where userID = " + DatabaseUtils.sqlEscapeString(userID) + " and courseID = " + courseId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isUpdate = true;
                cursor.moveToFirst();
                played = cursor.getInt(cursor.getColumnIndex("played")) + 1;
                guessed = cursor.getInt(cursor.getColumnIndex("guessed")) + (tryCount > 0 ? 1 : 0);
                int lastPlayDay = cursor.getInt(cursor.getColumnIndex("lastDay"));
                // The streak grows only when the last play was exactly one epoch day earlier; any
                // other gap, including zero, restarts it at 1.
                inRow = (lastDay - lastPlayDay == 1) ? (cursor.getInt(cursor.getColumnIndex("inRow")) + 1) : 1;
                tries[0] = cursor.getInt(cursor.getColumnIndex("try1"));
                tries[1] = cursor.getInt(cursor.getColumnIndex("try2"));
                tries[2] = cursor.getInt(cursor.getColumnIndex("try3"));
                tries[3] = cursor.getInt(cursor.getColumnIndex("try4"));
                tries[4] = cursor.getInt(cursor.getColumnIndex("try5"));
                tries[5] = cursor.getInt(cursor.getColumnIndex("try6"));
            }
            cursor.close();
        }

        // Only wins add to the per-try histogram, in slot tryCount - 1.
        if (tryCount > 0 && tryCount <= maxRows) {
            tries[tryCount - 1]++;
        }

        try {
            ContentValues progressValues = new ContentValues();
            progressValues.put("userID", userID);
            progressValues.put("courseID", courseId);
            progressValues.put("played", played);
            progressValues.put("guessed", guessed);
            progressValues.put("inRow", inRow);
            progressValues.put("try1", tries[0]);
            progressValues.put("try2", tries[1]);
            progressValues.put("try3", tries[2]);
            progressValues.put("try4", tries[3]);
            progressValues.put("try5", tries[4]);
            progressValues.put("try6", tries[5]);
            progressValues.put("lastDay", lastDay);
            progressValues.put("lastWordID", idWord);
            progressValues.put("lastTries", lastTries);
            progressValues.put("sync", 0);

            // An existing row is updated, keyed by user id and course id; otherwise a new row is
            // inserted.
            if (isUpdate) {
                challengeDatabase.updateProgress(progressValues, new String[]{
                        userID,
                        String.valueOf(courseId)
                });
            } else {
                challengeDatabase.insertProgress(progressValues);
            }
            // Any failure in the write or the upload is swallowed, so the next game is still
            // scheduled and analytics still sent.
            challengeWords.uploadProgress(context, courseId);
        } catch (Exception ignored) {
        }

        scheduleNextGame(1500L);

        if (getContext() instanceof BaseAuthActivity) {
            BaseAuthActivity baseActivity = (BaseAuthActivity) getContext();
            int courseID = AppUtils.getCurrentCourseCode(getContext());
            // Reported for wins and losses alike, as the cursor row plus one.
            int guessCount = cursorPosition[0] + 1;
            baseActivity.ensureAnalytics();
            Bundle analyticsBundle = new Bundle();
            String lang = AppUtils.getLanguageTitle(courseID, baseActivity, 16);
            analyticsBundle.putString("language", lang);
            analyticsBundle.putInt("nr_tries", guessCount);
            baseActivity.analytics.logEvent("daily_challenge_completed", analyticsBundle);
        }
        Analytics.track(16, AppEventBus.getDefault());
    }

    /**
     * Joins each row's non-empty letters in order; rows with no letters are left out, so a
     * 5-letter game with two rows played yields two strings.
     */
    public final ArrayList<String> buildGuessStrings() {
        ArrayList<String> guesses = new ArrayList<>();

        for (int i = 0; i < matrixRows.size(); i++) {
            StringBuilder guess = new StringBuilder();
            for (int j = 0; j < ((WordRow) matrixRows.get(i)).cells.size(); j++) {
                if (!((LetterCell) ((WordRow) matrixRows.get(i)).cells.get(j)).letter.isEmpty()) {
                    guess.append(((LetterCell) ((WordRow) matrixRows.get(i)).cells.get(j)).letter);
                }
            }
            if (guess.length() > 0) {
                guesses.add(guess.toString());
            }
        }

        return guesses;
    }


}
