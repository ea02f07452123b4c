/*
 * Runs a listening quiz screen: it plays the current word's sound and shows picture items, the
 * right one plus up to three wrong choices, for the player to choose from. onViewCreated either
 * restores wrongWords, gameData and answer state from the saved Bundle, or builds them. To build
 * them it loads candidates by game kind, drops duplicates and matching transcriptions, keeps items
 * with available images, trims to three, adds the current word, shuffles and schedules the sound.
 * onResume and reset restart an image animation loop through animateItems, and stale steps are
 * stopped by animationLoop and destroyed. bindItem shows a chosen item as right or wrong; a right
 * pick reports the result and schedules the next game.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.res.Configuration;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenAndChooseFragment extends TranslationQuizFragment {

    /**
     * wrongWords initially contains words to fill the exercise with
     * gameData contains the current word and the wrong choices taken from wrongWords
     */
    public ArrayList<WordChoice> wrongWords;
    /**
     * Positions in this list are used as RecyclerView child indexes by showHint,
     * refreshCorrectItem and animateItems.
     */
    public ArrayList<ListenItem> gameData;
    public RecyclerView recyclerView;

    /**
     * Starts at 1 and drops to 0 after a wrong pick or when playback ends with the question still
     * open; reportResult and computeDelay receive it as is.
     */
    public int answerGame = 1;
    /**
     * Counts items passed over because they have no image animation. animateItems stops once it
     * reaches 4. Only reset and onResume zero it, so skips add up across passes.
     */
    public int skippedCount = 0;
    /**
     * Checked by animateItems, its delayed steps and showHint, so none of them works on a view
     * that is gone.
     */
    public boolean destroyed;
    /**
     * Identifies the current animation loop. Each restart (onResume, reset) bumps it, so delayed
     * callbacks of an earlier loop end instead of running alongside the new one.
     */
    private int animationLoop;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_listen_and_choose, container, false);

        // The view is laid out right-to-left when isSpecialCourse returns true for the native
        // language code.
        if (AppUtils.isSpecialCourse(getActivity(),
                AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Set before super runs, so delayed animation steps that fire later see it.
        destroyed = true;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaybackDoneEvent event) {
        // Runs on the main thread. Clearing clickable first makes any later event a no-op. The
        // right item is then shown through refreshCorrectItem with answerGame 0.
        if (event != null) {
            if (clickable) {
                clickable = false;
                answerGame = 0;
                refreshCorrectItem();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // contentType 2 selects the words screen name; every other value selects the phrases one.
        String name = contentType == 2
                ? "screen_words_listen_choose"
                : "screen_phrases_listen_choose";
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        analytics.logEvent("screen_view", bundle);

        FragmentHelper.registerCallback(this, () -> {
            if (QuizUtils.isPrimal(gameKind)) {
                // Bumping animationLoop first makes any pending step of the previous loop return
                // early.
                animationLoop++;
                skippedCount = 0;
                animateItems(0);
            }
        });
    }

    /**
     * The resume step (RoomInvalidationTask kind 20): restarts the item animation loop from the first item with a
     * fresh skip count, for primal game kinds only (as onResume's callback does).
     */
    public final void reset() {
        if (QuizUtils.isPrimal(gameKind)) {
            animationLoop++;
            skippedCount = 0;
            animateItems(0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The two lists and answerGame are saved so onViewCreated can rebuild the same question
        // instead of choosing new words.
        super.onSaveInstanceState(outState);
        outState.putSerializable("listWrongWords", new WrongWordsList(wrongWords));
        outState.putSerializable("listGameData", new ItemSnapshot2(gameData));
        outState.putInt("AnswerGame", answerGame);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The trace covers either the restore path or the build path and is stopped at the end
        // even when there is no context.
        Trace trace = PerformanceTracer.startTrace("ListenAndChooseFragment");
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            ImageView normalSound = view.findViewById(R.id.normal_sound_btn);
            normalSound.setBackground(getContext().getDrawable(2131232059));
            ImageView slowSound = view.findViewById(R.id.slow_sound_btn);
            slowSound.setBackground(getContext().getDrawable(2131232169));
            ImageView hint = view.findViewById(R.id.hint_btn);
            hint.setBackground(getContext().getDrawable(2131232171));

            recyclerView = view.findViewById(R.id.recyclerView);

            // Normal and slow buttons pass 1 and 2 to listenToTheWord; the hint button is hidden
            // for game kinds 11 and 14.
            new PressFeedbackListener(normalSound, true)
                    .setClickHandler(v -> listenToTheWord(1));
            new PressFeedbackListener(slowSound, true)
                    .setClickHandler(v -> listenToTheWord(2));
            if (gameKind == 11 || gameKind == 14) {
                hint.setVisibility(View.GONE);
            } else {
                new PressFeedbackListener(hint, true)
                        .setClickHandler(v -> showHint(clickable));
            }

            // Restored state is used as is: no words are queried and no sound is scheduled.
            if (savedInstanceState != null) {
                WrongWordsList list = (WrongWordsList) savedInstanceState.getSerializable("listWrongWords");
                if (list != null) {
                    wrongWords = list.words;
                }
                ItemSnapshot2 data = (ItemSnapshot2) savedInstanceState.getSerializable("listGameData");
                if (data != null) {
                    gameData = data.items;
                }
                clickable = savedInstanceState.getBoolean("isClickable");
                answerGame = savedInstanceState.getInt("AnswerGame");
            } else {
                // Kind 11 takes 30 word ids from PlacementTestData, kind 14 takes the current
                // onboarding items, and other kinds ask buildPresentationChoices for lesson
                // candidates with 30 as the last argument.
                if (gameKind == 11) {
                    PresentationChooser dbHelper = new PresentationChooser(getContext(), contentType, sourceLanguageId, targetLanguageId);
                    wrongWords = dbHelper.getPresentationsByIds(
                            PlacementTestData.getInstance(getContext()).pickWords(contentType, 30));
                } else if (gameKind == 14) {
                    PresentationChooser dbHelper = new PresentationChooser(getContext(), contentType, sourceLanguageId, targetLanguageId);
                    wrongWords = dbHelper.getPresentationsByIds(
                            OnboardingIterations.getInstance(getContext()).getCurrentItems());
                } else {
                    PresentationChooser dbHelper = new PresentationChooser(getContext(), contentType, sourceLanguageId, targetLanguageId);
                    wrongWords = dbHelper.buildPresentationChoices(levelId, unitId, lessonId, gameKind,
                            gameTag, currentWord.progressId, currentWord.learnPosId, currentWord.learnGenderId, 30);
                }

                // Filter out duplicates
                ArrayList<WordChoice> filteredWords = new ArrayList<>();
                // Only one transcription kind is compared: the phoneme when the current word has
                // one, else the transliteration, else none.
                boolean hasPhoneme = currentWord.wordPhoneme != null && !currentWord.wordPhoneme.isEmpty();
                boolean hasTranslit = currentWord.transliteration != null && !currentWord.transliteration.isEmpty();

                // A candidate is dropped when its learn word matches, when either native word is
                // missing, when the native words match ignoring case, or when its transcription
                // equals the current one.
                for (WordChoice wp : wrongWords) {
                    // Skip if learn words are the same
                    if (currentWord.learnWord.equalsIgnoreCase(wp.learnWord)) {
                        continue;
                    }
                    // Skip if native words are missing or the same
                    if (currentWord.nativeWord == null || currentWord.nativeWord.isEmpty()
                            || wp.nativeWord == null || wp.nativeWord.isEmpty()
                            || currentWord.nativeWord.equalsIgnoreCase(wp.nativeWord)) {
                        continue;
                    }

                    // Filter based on available transcription type
                    if (hasPhoneme) {
                        // Each candidate's phoneme is read from the course's Words or Phrases
                        // translation table, attached by course code. An exception or a missing
                        // row leaves wpPhoneme null, and the candidate is kept.
                        Context context = getContext();
                        String wpPhoneme = null;
                        try {
                            if (contentType == 2) {
                                AbstractDatabaseHelper db = WordsDatabaseHelper.getInstance(context);
                                String dbName = "Words_" + AppUtils.getCurrentCourseCode(context);
                                db.attachDatabase(context, dbName);
                                Cursor cursor = db.rawQuery("Select Phoneme from " + dbName
                                        + ".WordTranslations Where WordID = " + wp.wordId);
                                if (cursor != null) {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        wpPhoneme = cursor.getString(0);
                                    }
                                    cursor.close();
                                }
                            } else {
                                AbstractDatabaseHelper db = PhraseDatabase.getInstance(context);
                                String dbName = "Phrases_" + AppUtils.getCurrentCourseCode(context);
                                db.attachDatabase(context, dbName);
                                Cursor cursor = db.rawQuery("Select Phoneme from " + dbName
                                        + ".PhraseTranslations Where PhraseID = " + wp.wordId);
                                if (cursor != null) {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        wpPhoneme = cursor.getString(0);
                                    }
                                    cursor.close();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        if (wpPhoneme != null && !wpPhoneme.isEmpty()) {
                            if (!currentWord.wordPhoneme.equalsIgnoreCase(wpPhoneme)) {
                                filteredWords.add(wp);
                            }
                        } else {
                            // If we couldn't retrieve phoneme for wrong word, allow it (fallback)
                            filteredWords.add(wp);
                        }
                    } else if (hasTranslit) {
                        // A candidate with no transliteration is kept, because there is nothing to
                        // compare.
                        if (wp.transliteration != null && !wp.transliteration.isEmpty()) {
                            if (!currentWord.transliteration.equalsIgnoreCase(wp.transliteration)) {
                                filteredWords.add(wp);
                            }
                        } else {
                            filteredWords.add(wp);
                        }
                    } else {
                        // If current word has no transcription, we don't filter based on it -> keep all unique words
                        filteredWords.add(wp);
                    }
                }

                // If filtering removed too many items, fall back to the unfiltered list
                if (filteredWords.size() <= 2) {
                    // With 2 or fewer survivors, for example 30 candidates reduced to 2, the whole
                    // unfiltered list goes on to the image check.
                    filteredWords = wrongWords;
                }

                // Filter out items without images
                ArrayList<WordChoice> validItems = new ArrayList<>();

                // Only non-null items with a positive imageId whose image BitmapLoader reports as
                // available are kept; without a context the list ends up empty.
                if (filteredWords != null && getContext() != null) {
                    for (WordChoice item : filteredWords) {
                        if (item != null && item.imageId > 0) {
                            if (BitmapLoader.isImageAvailable(contentType, getContext(), item.imageId)) {
                                validItems.add(item);
                            }
                        }
                    }
                }

                wrongWords = validItems;

                // Handle cases with too many items
                if (wrongWords.size() > 2) {
                    // A size above two is three or more, and the first three are kept: seven valid
                    // items become indexes 0 to 2.
                    wrongWords = new ArrayList<>(wrongWords.subList(0, 3));
                }

                int m = wrongWords.size();


                // Init new gameData list
                gameData = new ArrayList<>();
                // The right item is built from currentWord's own fields, while wrong items load
                // their texts by id through AppUtils.
                gameData.add(new ListenItem(currentWord.progressId,
                        currentWord.imageId,
                        AppUtils.concatNullable(currentWord.nativePrefix,
                                currentWord.nativeWord, currentWord.nativeSuffix),
                        AppUtils.getFullTitle(currentWord),
                        currentWord.transliteration));

                // Fill gameData with the wrong choices
                for (int i = 0; i < 3; i++) {
                    if (wrongWords.size() > i) {
                        int presentId = wrongWords.get(i).wordId;
                        gameData.add(new ListenItem(presentId,
                                wrongWords.get(i).imageId,
                                AppUtils.getTranslatedText(contentType, getContext(), presentId),
                                AppUtils.getPresentationTranslation(contentType, getContext(), presentId),
                                wrongWords.get(i).transliteration));
                    }
                }

                // shuffle gameData
                Collections.shuffle(gameData);

                // play the current word's sound after a delay
                ((wpActivity) activityRef.get()).playSoundDelayed(contentType, currentWord.soundId, 1000L, false);
            }


            View image = view.findViewById(R.id.containerImages);
            View sound = view.findViewById(R.id.soundsContainer);
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new GlobalLayoutListener(this, view, image, sound, (byte) 1)
            );
        }
        trace.stop();
    }

    /** Replays the word to find: speed 1 at normal speed, 2 slowly. */
    public final void listenToTheWord(int speed) {
        // Returns when the activity reference or the current word is missing; any speed other than
        // 2 plays at normal speed.
        if (activityRef == null || activityRef.get() == null || currentWord == null) return;
        ((wpActivity) activityRef.get()).playTimedSound(contentType, currentWord.soundId, 0L, speed == 2);
    }

    /** While the question is open, shakes the right picture once sideways. */
    public final void showHint(boolean open) {
        // Only indexes present in both gameData and the laid-out children are checked, and the
        // first child matching currentWord.progressId is shaken. It moves one eighth of its
        // measured width, 50 px for a 400 px item, for 260 ms, then once more in reverse back to
        // rest.
        if (!open || destroyed || recyclerView == null || gameData == null) return;
        for (int i = 0; i < gameData.size() && i < recyclerView.getChildCount(); i++) {
            if (gameData.get(i).presentationId == currentWord.progressId) {
                View item = recyclerView.getChildAt(i);
                Animation shake = new TranslateAnimation(0, item.getMeasuredWidth() / 8f, 0, 0);
                shake.setDuration(260);
                shake.setRepeatCount(1);
                shake.setRepeatMode(Animation.REVERSE);
                item.startAnimation(shake);
                return;
            }
        }
    }

    /**
     * Works only when all four children are laid out. It finds the right item's index and passes
     * that child's views to bindItem, the same path a chosen item takes.
     */
    public final void refreshCorrectItem() {
        if (getContext() != null) {
            if (recyclerView != null && recyclerView.getChildCount() == 4) {
                for (int i = 0; i < gameData.size(); i++) {
                    if (gameData.get(i).presentationId == currentWord.progressId) {
                        TextViewCustom textView = recyclerView.getChildAt(i).findViewById(R.id.textTxt);
                        bindItem(recyclerView.getChildAt(i).findViewById(R.id.imageImg), textView, i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Starts the image animation at position, waits three times its duration, then moves on,
     * wrapping from the last index back to 0. An item with no animation is skipped at once and
     * counted. If no item animates, calls go 0, 1, 2, 3 and then 0 again with skippedCount at 4,
     * which returns. It needs exactly four items and four children.
     */
    public final void animateItems(int position) {
        int i = currentWord.animation;
        int animationCount = gameData.size();
        if (destroyed) return;
        if (gameData != null && gameData.size() == 4 && skippedCount < 4) {
            if (recyclerView != null && recyclerView.getChildCount() == 4) {
                ImageViewer imageView = (recyclerView.getChildAt(position)).findViewById(R.id.imageImg);
                if (imageView != null) {
                    int imgAnimTime = 0;
                    if (imageView.getAnimationDrawable() != null) {
                        // An animation whose AppUtils duration is 400 waits 1200 ms before the
                        // next item.
                        imgAnimTime = AppUtils.getAnimationDuration(imageView.getAnimationDrawable()) * 3;
                    }

                    if (imgAnimTime > 0) {
                        imageView.getAnimationDrawable().start();
                        int loop = animationLoop;
                        new Handler().postDelayed(() -> {
                            // The view may be destroyed, or a newer loop started, while the delay runs.
                            if (destroyed || loop != animationLoop) return;

                            int nextPos = position + 1;
                            if (nextPos < gameData.size()) {
                                animateItems(nextPos);
                            } else {
                                // Loop back to start after finishing
                                animateItems(0);
                            }

                        }, imgAnimTime);
                    } else {
                        // The skip path recurses without delay, so the skippedCount limit is what
                        // ends a run of skips.
                        skippedCount++;
                        int nextPos = position + 1;
                        if (nextPos >= gameData.size()) {
                            animateItems(0);
                        } else {
                            animateItems(nextPos);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the result of choosing the item at position. Fixing the text view at its current
     * height keeps the new text from resizing it. Correctness comes from areTranslationsEqual
     * between currentWord and the item. A right pick closes the question, reports answerGame and
     * schedules the next game after a computed delay; a wrong pick only marks the item and lowers
     * answerGame.
     */
    public final void bindItem(ImageViewer img, TextViewCustom txt, int position) {
        if (getContext() != null && img != null && txt != null) {
            int height = txt.getHeight();
            if (height > 0) {
                txt.setHeight(height);
            }

            boolean isRight = areTranslationsEqual(currentWord.progressId, getContext(), gameData.get(position).presentationId);

            if (isRight) {
                String lnameWord_langName = "";
                // With dm 1 and a native word present, the text is HTML: the native word, then for
                // contentType 2 the learn word in parentheses tinted with the button color. Other
                // cases show the learn word alone.
                if (userSettings.dm == 1 && gameData.get(position).nativeWord != null)
                    txt.setText(Html.fromHtml(gameData.get(position).nativeWord
                            + (contentType == 2
                            ? StringUtils.finish(new StringBuilder("<font color=").append(AppUtils.getButtonColorHex(getContext()))
                            .append(">   ("), gameData.get(position).learnWord, ") </font>") : lnameWord_langName), 0));
                else
                    txt.setText(gameData.get(position).learnWord);

                img.__applyTheme(levelId, 3, gameData.get(position).animationId, 0L);

                clickable = false;
                // setAnswerState gets 1 in place of 0, while reportResult and computeDelay below
                // receive the raw answerGame.
                setAnswerState(answerGame == 0 ? 1 : answerGame);

                ((wpActivity) activityRef.get()).setAnswerResult(1);

                reportResult(quizType, levelId,
                        currentWord.progressId, answerGame);

                long defaultDelay = AppUtils.computeDelay(getContext(), 0L, currentWord.learnWord, answerGame);

                scheduleNextGame(defaultDelay);

            } else {
                String lnameWord_langName = "";
                if (userSettings.dm == 1 && gameData.get(position).nativeWord != null)
                    txt.setText(Html.fromHtml(gameData.get(position).nativeWord
                            + (contentType == 2
                            ? StringUtils.finish(new StringBuilder("<font color=").append(AppUtils.getButtonColorHex(getContext()))
                            .append(">   ("), gameData.get(position).learnWord, ") </font>") : lnameWord_langName), 0));
                else
                    txt.setText(gameData.get(position).learnWord);

                // Once a wrong item is picked, answerGame stays 0 for this question, so the
                // eventual right pick is reported with 0.
                answerGame = 0;
                ((wpActivity) activityRef.get()).setAnswerResult(0);

                // needAnim is cleared after the first run, so choosing the same wrong item again
                // does not replay its animation.
                if (gameData.get(position).needAnim) {
                    img.__applyTheme(levelId, 4, gameData.get(position).animationId, 0L);
                    gameData.get(position).needAnim = false;
                }

            }

            // A tablete resource value of 1 makes landscape use the same drawables as portrait.
            boolean is10inchDevice = getResources().getInteger(R.integer.tablete) == 1;
            int backgroundDrawable;
            // The background depends on correctness and on layout: portrait and tablets share
            // one pair of drawables.
            if (orientation == Configuration.ORIENTATION_PORTRAIT || is10inchDevice) {
                backgroundDrawable = isRight ? 2131231765 : 2131231766;
            } else {
                backgroundDrawable = isRight ? 2131231768 : 2131231769;
            }
            txt.setBackground(getContext().getDrawable(backgroundDrawable));
        }
    }
}
