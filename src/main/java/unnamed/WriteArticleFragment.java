/*
 * Runs a spelling exercise in which the learner builds currentWord.learnPrefix letter by letter.
 * Input comes either from up to 12 letter keys (keyboardMode 0) or from the system keyboard
 * (keyboardMode 1). onViewCreated derives answerLetters, restores or builds the key set and
 * schedules a hint. onLetterTyped checks each letter against answerLetters[currentIndex], updates
 * feedback, key case and the shown text, and calls openNextScreen at the end. Mistakes trigger
 * hints and drop answerMode to 0, which is reported with the result; the final character of
 * answerLetters is never asked for.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class WriteArticleFragment extends TranslationQuizFragment{

    public TextViewCustom writeTextView;
    /**
     * Characters of learnPrefix. Positions 0 to length - 2 are typed by the learner and the last
     * one never is.
     */
    public char[] answerLetters = null;
    /**
     * Letters shown on the key grid, in the order buildLetterChoices produces.
     */
    public ArrayList<Character> letterChoices;
    /**
     * Passed to reportResult and computeDelay. It starts at 1 and becomes 0 after too many
     * mistakes.
     */
    public int answerMode = 1;
    public int currentIndex = 0;
    public int hintCount = 0;
    /**
     * Wrong taps since the last correct one. Reaching 2 shows a hint.
     */
    public int wrongTries = 0;
    public ScaleAnimation anim;
    public SmartEditText editText;
    public Handler hintHandler;
    public Handler keyboardHandler;
    public KeyParts buttonsController;
    /**
     * Hint runnable posted 7 seconds after a fresh start and removed by cancelHintAnimation.
     */
    public HintRunnable htp;
    public RecyclerView gridList;
    /**
     * The case the keys were last asked to switch to by scheduleCaseUpdate.
     */
    public boolean upperCaseNext;
    public LetterChipAdapter gridAdapter;
    public HintRunnable toOpenKeyboard;
    public CharSequence tip1, tip2;


    /**
     * Reports the result with the current answerMode and restores audio volume to 1. It then plays
     * the word's sound and waits a delay computed from that sound's duration and answerMode before
     * scheduleNextGame moves on.
     */
    public final void openNextScreen(){
        reportResult(courseId, levelId, currentWord.progressId, answerMode);

        ((wpActivity)activityRef.get()).updateAudioVolume(1);

        long audioDur                   = ((wpActivity)activityRef.get())
                .playTimedSound(topicId,
                        currentWord.soundId,
                        500L,
                        false)
                .getDuration();
        long nextGameDelay              = AppUtils.computeDelay(getContext(), audioDur, null, answerMode);

        scheduleNextGame(nextGameDelay);
    }

    /**
     * Builds at most 12 keys that are lowercase and distinct ignoring case. Letters of the answer,
     * except its final character, come first, and shuffled letters from the language's UpCase
     * alphabet fill the remaining places. The list is then sorted and reordered in blocks of three
     * into letterChoices.
     */
    public final void buildLetterChoices(){
        String query = "Select UpCase from Languages where LanguageID = " + languageId;
        ArrayList<Character> listButtonsLets = null;
        Cursor cursor = CourseDatabaseHelper.getInstance(getActivity()).runQuery(query);

        // A missing or empty query result leaves listButtonsLets null, so only the answer's own
        // letters become keys.
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            listButtonsLets = new ArrayList<>();
            for(int i = 0; i < cursor.getString(0).length(); i++){
                listButtonsLets.add(cursor.getString(0).charAt(i));
            }
            Collections.shuffle(listButtonsLets);
        }

        if(cursor != null){
            cursor.close();
        }

        ArrayList<Character> listTmp = new ArrayList<>();
        for (int i = 0; i < (answerLetters.length-1); i++){
            boolean hasLetter = false;
            // проверка потворения якщо есть то продолжает цикл
            if(listTmp.size() > 0){
                for(int j = 0; j < listTmp.size(); j++){
                    if(equalsIgnoreCaseChar(listTmp.get(j), answerLetters[i])){
                        hasLetter = true;
                        break;
                    }
                }
            }

            if(!hasLetter) {
                // Adding stops at 12 distinct letters, and an uppercase letter is stored
                // lowercased.
                if(listTmp.size() < 12){
                    char letter = answerLetters[i];

                    if(Character.isUpperCase(letter)){
                        letter = Character.toLowerCase(letter);
                    }

                    listTmp.add(letter);
                }
            }
        }

        if(listTmp.size() < 12 && listButtonsLets != null){
            // Добавить буквуы из упперкейса
            for(int i = 0; i < listButtonsLets.size(); i++){
                // Padding happens only when the answer gave at least one letter, so an empty list
                // stays empty.
                if(listTmp.size() == 0 || listTmp.size() >= 12){
                    break;
                }

                boolean hasLetter = false;

                for(int j = 0; j < listTmp.size(); j++){
                    if(equalsIgnoreCaseChar(listTmp.get(j), listButtonsLets.get(i))){
                        hasLetter = true;
                        break;
                    }
                }

                char letter = listButtonsLets.get(i);

                if(!hasLetter) {
                    if(Character.isUpperCase(letter)){
                        letter = Character.toLowerCase(letter);
                    }

                    listTmp.add(letter);
                }
            }
        }

        Collections.sort(listTmp, new LetterComparator((byte) 27));





        // Copies index blocks 0-2, 6-8, 3-5 and 9-11 in that order, skipping indices past the end.
        // Twelve sorted letters a..l become a b c g h i d e f j k l, and seven letters a..g become
        // a b c g d e f.
        letterChoices = new ArrayList<>();
        for(int i = 0; i < 3; i++){
            if(i < listTmp.size()){
                letterChoices.add(listTmp.get(i));
            }
        }
        for(int i = 6; i < 9; i++){
            if(i < listTmp.size()){
                letterChoices.add(listTmp.get(i));
            }
        }
        for(int i = 3; i < 6; i++){
            if(i < listTmp.size()){
                letterChoices.add(listTmp.get(i));
            }
        }
        for(int i = 9; i < 12; i++){
            if(i < listTmp.size()){
                letterChoices.add(listTmp.get(i));
            }
        }
    }

    /**
     * Records the wanted case at once. In button mode the switch itself is left to a
     * CaseLayoutListener that runs on the grid's next global layout.
     */
    public final void scheduleCaseUpdate(View v, final boolean upperOverride){
        upperCaseNext = upperOverride;

        if(keyboardMode == 0){
            gridList.getViewTreeObserver().addOnGlobalLayoutListener(
                    new CaseLayoutListener(this, upperOverride, v, (byte) 0));
        }
    }

    /**
     * Finds the first key whose letter matches the current answer letter, ignoring case. When the
     * grid has a child at that index, it is flashed as correct through animateHintTo, and the hint
     * timer is cancelled. An out-of-range currentIndex does nothing.
     */
    public final void scrollToLetter(TextViewCustom editText, boolean click){
        if(currentIndex < 0 || currentIndex >= answerLetters.length){
            return;
        }
        char c = Character.toLowerCase(answerLetters[currentIndex]);
        for (int i = 0; i < letterChoices.size(); i++) {
            if (Character.toLowerCase(letterChoices.get(i)) == c) {

                if(gridList != null && gridList.getChildCount() > i){
                    RecyclerView.ViewHolder holder = gridList.getChildViewHolder(gridList.getChildAt(i));

                    if (holder != null) {
                        animateHintTo(holder.itemView, editText, -1, click);
                        cancelHintAnimation();

                        break;
                    }
                }
            }
        }
    }

    /**
     * Points out the key that holds the needed letter: state -1 flashes it as the right one; with
     * click its letter is entered as well.
     */
    public final void animateHintTo(View key, TextViewCustom editText, int state, boolean click) {
        if (buttonsController != null) {
            // State -1 maps to feedback 2, the code onLetterTyped uses for a right letter. Any
            // other state is passed as is.
            buttonsController.showFeedback(key, 1, state == -1 ? 2 : state);
        }
        if (click && gridList != null) {
            // A key with no adapter position gives -1 and is ignored. The entered letter comes
            // from letterChoices, not from the key's text.
            int position = gridList.getChildAdapterPosition(key);
            if (position >= 0 && position < letterChoices.size()) {
                onLetterTyped(key, letterChoices.get(position), true);
            }
        }
    }

    /**
     * Stops the running key animation and drops the pending hint. hintHandler is nulled, so a
     * later hint needs a new Handler.
     */
    public final void cancelHintAnimation(){
        if(anim != null){
            anim.cancel();
            anim.reset();
        }

        if(hintHandler != null) {
            hintHandler.removeCallbacks(htp);
            hintHandler = null;
        }
    }

    /**
     * Checks a letter and redraws the prompt. With fromButtons false it only redraws, which
     * onViewCreated does with a space. With fromButtons true, currentIndex must be inside
     * answerLetters. Returns true only for a correct letter.
     */
    public final boolean onLetterTyped(View view, char chr, boolean fromButtons) {
        boolean res = false;
        if(fromButtons){
            if(equalsIgnoreCaseChar(answerLetters[currentIndex], chr)){
                playImage(1);

                if(buttonsController !=null) {
                    buttonsController.showFeedback(view, 1, 2);
                }

                wrongTries = 0;
                currentIndex++;

                // The word is done when currentIndex reaches length - 1, since the last character
                // is never typed. gameActive is cleared before moving on.
                if(currentIndex >= answerLetters.length - 1){
                    gameActive = false;

                    openNextScreen();

                }else{
                    if(currentIndex == letterChoices.size()){
                        // Rebuilding reshuffles the alphabet padding, so the filler keys can
                        // change.
                        buildLetterChoices();

                        scheduleCaseUpdate(view, Character.isUpperCase(answerLetters[currentIndex]));
                    }

                    // Switches the key case only when the next letter's case differs from
                    // upperCaseNext. For example, with lowercase keys, a next letter 'B' schedules
                    // uppercase.
                    int tmp = currentIndex;
                    if(upperCaseNext && Character.isLowerCase(answerLetters[tmp])){
                        scheduleCaseUpdate(view, false);
                    }else if(!upperCaseNext && Character.isUpperCase(answerLetters[tmp])){
                        scheduleCaseUpdate(view, true);
                    }
                }

                res = true;
            }else{
                wrongTries++;

                if(wrongTries >= 2){
                    // Two wrong taps in a row show the right key without entering it. The counter
                    // is reset only by a right letter.
                    scrollToLetter(null, false);
                }

                if(buttonsController !=null) {
                    buttonsController.showFeedback(view, 1, 3);
                }

                if(keyboardMode == 1 && writeTextView != null){
                    showWrongAnswer(writeTextView);
                }

                // wrongIndex counts mistakes across the word and is not reset here. The second
                // mistake, or the first one for a one-letter answer, sets answerMode to 0.
                wrongIndex++;
                if(wrongIndex > 1 || answerLetters.length == 1){
                    answerMode = 0;
                }

                ((wpActivity)activityRef.get()).updateAudioVolume(0);
            }
        }

        // Builds HTML from the letters typed so far, an accent-coloured underscore while letters
        // remain, a non-breaking space and learnWord. With 4 answer characters and currentIndex 2
        // it shows the first two letters and "_"; at currentIndex 3 the underscore is gone.
        String textView = "";

        for(int i = 0; i < currentIndex; i++) {
            textView += answerLetters[i];
        }



        if(currentIndex < answerLetters.length-1) {
            textView += "<font color='" + AppUtils.getAccentColor(getContext()) + "'>_</font>";
        }

        textView += "&nbsp;" + currentWord.learnWord;
        writeTextView.setTextHtml(textView);

        return res;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View fragmentWriteArticle;

        // Settings are read only once. keyboardMode comes from settings.kb and picks the layout
        // below.
        if(settings == null){
            settings = AppPreferences.getSettings(getActivity());
            keyboardMode        = settings.kb;
        }

        // 1: system keyboard, 0: in-app letter buttons
        if(keyboardMode == 1){
            fragmentWriteArticle              = inflater.inflate(R.layout.fragment_write_word_sys_keyboard, container, false);
        }else{
            if(getActivity() != null){
                Window win              = getActivity().getWindow();
                // Hide system input for game without keyboard
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

            fragmentWriteArticle        = inflater.inflate(R.layout.fragment_write_word, container, false);
        }

        // Courses that isSpecialCourse flags for the native language code get a right-to-left
        // layout.
        if(AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))){
            fragmentWriteArticle.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        return fragmentWriteArticle;
    }

    @Override
    public final void onDestroyView(){
        cancelHintAnimation();

        // Only system-keyboard mode creates keyboardHandler and toOpenKeyboard, so only that mode
        // has a pending keyboard opener to remove.
        if(keyboardMode == 1 && keyboardHandler != null && toOpenKeyboard != null){
            keyboardHandler.removeCallbacks(toOpenKeyboard);
            keyboardHandler                         = null;
            toOpenKeyboard                          = null;
        }

        super.onDestroyView();
    }

    @Override
    public final void onResume(){
        super.onResume();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle screenParams = new Bundle();
        screenParams.putString("screen_name", "screen_words_write_article");
        // Logs a screen_view event for this screen on every resume.
        analytics.logEvent("screen_view", screenParams);

        if(getView() != null){
            FragmentHelper.registerCallback(this, new HintRunnable(this, (byte) 1));
        }

        if(keyboardMode == 1){
            final int delay                 = 100;
            // In system-keyboard mode, HintRunnable 2 runs after 100 ms on a Handler bound to the
            // calling thread's looper.
            new Handler().postDelayed(new HintRunnable(this, (byte) 2), delay);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

        // Saves the keys, position, answerMode and wrongTries, which onViewCreated reads back
        // under the same keys.
        outState.putSerializable("listLetters", new SerializableList(letterChoices));
        outState.putInt("index", currentIndex);
        outState.putInt("AnswerGame", answerMode);
        outState.putInt("wrongTry", wrongTries);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        // The trace spans the whole setup and is stopped even when there is no context.
        Trace perfomanceTrace =     PerformanceTracer.startTrace("WriteArticleFragment");

        super.onViewCreated(view, savedInstanceState);

        Handler handler;

        if(getContext() != null){
            writeTextView = view.findViewById(R.id.writeTexView);
            writeTextView.setTypeface(monoTypeface);

            // answerLetters is always rebuilt from the word, while the keys and progress come from
            // saved state when it is present.
            answerLetters = currentWord.learnPrefix.toCharArray();

            if(savedInstanceState != null){
                SerializableList listLetter = (SerializableList)savedInstanceState.getSerializable("listLetters");
                if(listLetter != null){
                    letterChoices = listLetter.items;
                }
                currentIndex = savedInstanceState.getInt("index");
                answerMode = savedInstanceState.getInt("AnswerGame");
                wrongIndex = savedInstanceState.getInt("wrongIndex");
                wrongTries = savedInstanceState.getInt("wrongTry", 0);
            }else{
                // A fresh start builds the keys and posts the hint runnable for 7 seconds later. A
                // restored start schedules no hint.
                buildLetterChoices();
                handler                 = hintHandler;

                if(hintHandler == null){
                    hintHandler         = handler       = new Handler();
                }
                if(htp == null){
                    htp                 = new HintRunnable(this, (byte) 3);
                }

                handler.postDelayed(htp, 7000L);
            }

            Context context = getContext();

            if(context != null){
                if(keyboardMode == 0){
                    gridList            = view.findViewById(R.id.grid_list);
                    RelativeLayout buttonsLayout = view.findViewById(R.id.newButtonsContainer);

                    buttonsController   = new KeyParts(getContext(), buttonsLayout);
                }

                TextViewCustom hintTextView = view.findViewById(R.id.title_image);

                hintTextView.setTypeface(monoTypeface);
                hintTextView. setText(AppUtils.areLanguagesSimilar(context) ? "" : AppUtils.buildPresentationText(currentWord));

                ImageView hint          = view.findViewById(R.id.hint_btn);

                // Game kinds 11 and 14 hide the hint button. Other kinds attach a press listener
                // whose release handler is DismissCallback 1.
                if(gameKind == 11 || gameKind == 14){
                    hint.setVisibility(View.GONE);

                }else{
                    PressFeedbackListener    presController = new PressFeedbackListener(hint, true);
                    presController.setReleaseHandler(new DismissCallback(this, (byte) 1));
                }

                boolean addCaps = false;

                // The initial key case follows the current letter, with -1 treated as 0. With no
                // letters or a finished word it stays lowercase.
                if(answerLetters != null && answerLetters.length > 0
                        && currentIndex < answerLetters.length){
                    int tmp = currentIndex;

                    if(tmp == -1){
                        tmp = 0;
                    }

                    addCaps = Character.isUpperCase(answerLetters[tmp]);
                }

                scheduleCaseUpdate(view, addCaps);
            }

            // Draws the initial prompt without checking any letter.
            onLetterTyped(view, ' ', false);

            ImageViewer img             = view.findViewById(R.id.imageView);
            // gameKind 10 turns the first flag off. The last argument is 500 when
            // currentWord.animation is 1, else 0.
            img.setImage(
                    gameKind != 10,
                    topicId,
                    levelId,
                    currentWord.imageId,
                    currentWord.animation == 1 ? 500L : 0
            );

            // System-keyboard mode prepares the keyboard opener that onDestroyView removes. It
            // also listens for taps on the prompt and for text changes in editText.
            if(keyboardMode == 1){
                editText                = view.findViewById(R.id.editText);
                keyboardHandler         = new Handler();
                toOpenKeyboard          = new HintRunnable(this, (byte) 0);

                if(writeTextView != null){
                    writeTextView.setOnClickListener(new ExpandOpenListener(this, (byte) 13));
                }

                editText.addTextChangedListener(new SearchTextWatcher(this, (byte) 8));
            }
        }

        perfomanceTrace.stop();
    }

}
