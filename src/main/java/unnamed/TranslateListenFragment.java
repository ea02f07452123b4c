/*
 * Runs a listen-and-choose quiz step with three variant slots, each with a select image, a
 * normal-speed play button and a slow-speed play button. onViewCreated either restores the variant
 * ids, the per-slot states and the auto-play flag from the saved bundle or builds them through
 * TranslateGameLogic, then binds the views and listeners. onResume auto-plays the variants while
 * playFirst is set. The answer methods report a result, play audio and schedule the next game, and
 * a RevealAnswerEvent forces the reveal. Positions in mIds, mIdsChecked and the view lists match
 * by index.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class TranslateListenFragment extends TranslationQuizFragment{

    public TextViewCustom mTitle;
    public Handler handler;
    public DebounceTaskAlt hideWaterBubble;
    /**
     * While true, onResume starts playing variants from slot 0. It is saved in the bundle and
     * cleared by stopAndReset or when playback runs past the last id.
     */
    public Boolean playFirst = true;

    public ArrayList<ImageView> mViews;
    /**
     * Variant progress ids by slot; after a fresh setup this is the same list object as
     * logic.variantIds.
     */
    public ArrayList<Integer> mIds = new ArrayList<>();
    /**
     * Per-slot state: a value above 0 picks the slot's background, and any slot in state 2 makes
     * playPrompt report 0. After a fresh setup this is the same list object as
     * logic.variantStates.
     */
    public ArrayList<Integer> mIdsChecked = new ArrayList<>();

    public final ArrayList<View> normalPlay = new ArrayList<>();
    public final ArrayList<View> slowPlay = new ArrayList<>();
    public TranslateGameLogic logic;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translate_listen_phrases_game, container, false);
        // Switches the whole layout to right-to-left for courses that AppUtils reports as special
        // for the native language code.
        if(AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("TranslateListenGamesFragment");
        super.onViewCreated(view, savedInstanceState);
        // Must run before the branch below, which adds to the fresh lists it creates.
        initLogic();
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("TranslateListenArgument_1"))
                mIds = savedInstanceState.getIntegerArrayList("TranslateListenArgument_1");

            if (savedInstanceState.containsKey("TranslateListenArgument_2"))
                mIdsChecked = savedInstanceState.getIntegerArrayList("TranslateListenArgument_2");

            if (savedInstanceState.containsKey("TranslateListenArgument_3"))
                playFirst = savedInstanceState.getBoolean("TranslateListenArgument_3");
        } else {
            // A fresh quiz starts each of the three slots in state 0.
            for (int i = 0; i < 3; i++)
                logic.variantStates.add(0);
            ArrayList<Integer> otherIds;
            if (gameKind == 11) {
                PlacementTestData.getInstance(getActivity());
                otherIds = PlacementTestData.getRandom(3, 2);
            } else if (gameKind == 14) {
                OnboardingIterations.getInstance(getActivity());
                otherIds = OnboardingIterations.getCurrentItems();
            } else
                otherIds = logic.getWrongVariants(currentWord.progressId, 2);
            // The correct id is added with the other ids and the list is shuffled, so its slot
            // varies. With no other ids, all three slots hold the correct id, and the tagging loop
            // below marks every view.
            if (otherIds != null && otherIds.size() > 0) {
                logic.variantIds.add(currentWord.progressId);
                logic.variantIds.addAll(otherIds);
                Collections.shuffle(logic.variantIds);
            } else {
                // no other variants: every slot holds the current word
                for (int i = 0; i < 3; i++)
                    logic.variantIds.add(currentWord.progressId);
            }
            Logger7.getInstance().log("TranslateListenGameFragmentLogic->prepareInitData:" + currentWord.progressId + "=" + logic.variantIds.toString());
            mIds = logic.variantIds;
            mIdsChecked = logic.variantStates;
        }

        mViews = new ArrayList<>();
        ImageViewer mImageView = view.findViewById(R.id.imageView);
        mImageView.setImage(gameType, levelMode, currentWord.imageId, gameKind != 10);
        mTitle = view.findViewById(R.id.title_image);
        mTitle.setText(currentWord.nativeWord);

        ViewActionHandler releaseHandler = new ViewActionHandler(this, (byte) 23);
        ImageView mImage01 = view.findViewById(R.id.select_variant_1);
        ImageView mImage02 = view.findViewById(R.id.select_variant_2);
        ImageView mImage03 = view.findViewById(R.id.select_variant_3);
        mViews.add(mImage01);
        mViews.add(mImage02);
        mViews.add(mImage03);
        // Tags each slot whose id equals the current word's id, so duplicate ids tag more than one
        // view.
        for (int i = 0; i < mViews.size(); i++) {
            if (mIds.get(i) == currentWord.progressId)
                mViews.get(i).setTag("correct");
        }
        for (int i = 0; i < mViews.size(); i++) {
            ImageView mImageView1 = mViews.get(i);
            PressFeedbackListener pressFeedbackListener = new PressFeedbackListener(mImageView1, true);
            pressFeedbackListener.setReleaseHandler(releaseHandler);
            // A restored state above 0 redraws that slot's background: 1 picks one drawable and
            // any other positive value picks the other.
            if (mIdsChecked != null && mIdsChecked.size() > i) {
                int flag = mIdsChecked.get(i);
                if (flag > 0)
                    mImageView1.setBackground(getActivity().getDrawable(flag == 1 ? 2131232145 : 2131232144));
            }
        }
        PlayClickListener playSlowClickListener = new PlayClickListener(this, (byte) 0);

        slowPlay.add(view.findViewById(R.id.slow_play_1));
        slowPlay.add(view.findViewById(R.id.slow_play_2));
        slowPlay.add(view.findViewById(R.id.slow_play_3));
        for (View mImageView1 : slowPlay)
            mImageView1.setOnClickListener(playSlowClickListener);

        PlayClickListener playNormalClickListener = new PlayClickListener(this, (byte) 1);

        normalPlay.add(view.findViewById(R.id.normal_play_1));
        normalPlay.add(view.findViewById(R.id.normal_play_2));
        normalPlay.add(view.findViewById(R.id.normal_play_3));
        for (View mImageView1 : normalPlay)
            mImageView1.setOnClickListener(playNormalClickListener);
        View hint = view.findViewById(R.id.hint_btn);
        if (gameKind == 11 || gameKind == 14) {
            hint.setVisibility(View.GONE);
        } else {
            PressFeedbackListener pressFeedbackListener = new PressFeedbackListener(hint, true);
            pressFeedbackListener.setReleaseHandler(new MultiTaskHandler(this, (byte) 0));
        }
        // After a restore in which any slot reached state 1, the result is reported and the next
        // game is scheduled again.
        if (mIdsChecked != null && mIdsChecked.size() > 0) {
            for (int state : mIdsChecked) {
                if (state == 1) {
                    playPrompt();
                    break;
                }
            }
        }
        myTrace.stop();
    }

    private void initLogic() {
        logic = new TranslateGameLogic(getActivity());
        logic.variantIds = new ArrayList<>();
        logic.variantStates = new ArrayList<>();
    }

    /**
     * Reports 0 when any slot is in state 2 and 1 otherwise, including for null or empty states.
     * It then plays the word's audio and schedules the next game with a delay computed from that
     * audio's duration and the result; e.g. states [0,1,0] report 1 and [2,0,0] report 0.
     */
    public final void playPrompt() {
        int t;
        if (mIdsChecked != null && mIdsChecked.size() > 0) {
            t = 1;
            for (int Id : mIdsChecked) {
                if (Id == 2) {
                    t = 0;
                    break;
                }
            }
        } else
            t = 1;
        reportResult(circleGameId, levelMode, currentWord.progressId, t);
        long v = ((wpActivity) activityRef.get()).playAudio(3, currentWord.progressId, 500L, false).getDuration();
        scheduleNextGame(AppUtils.computeDelay(getContext(), v, null, t));
    }

    /**
     * Reports result 2 and dims the correct slot's normal play button. It then posts a deferred
     * animation for when the word's audio ends and schedules the next game from that duration.
     */
    public final void showCorrectAnswer() {
        setAnswerState(2);
        reportResult(circleGameId, levelMode, currentWord.progressId, 2);
        long q = ((wpActivity) activityRef.get()).playAudio(3, currentWord.progressId, 1L, false).getDuration();

        int correctIndex = TranslateGameLogic.getRightAnswerIndex(currentWord, mIds);
        normalPlay.get(correctIndex).setAlpha(0.6f);
        new Handler().postDelayed(new DeferredAnimationRunnable(this, (byte) 0), q);
        scheduleNextGame(AppUtils.computeDelay(getContext(), q, null, 2));
    }

    /**
     * Does nothing for kinds 11 and 14, or when the correct index is -1 or past the end of the
     * views. The id passed on falls back to -1 when mIds does not reach that index.
     */
    public final void highlightCorrectAnswer() {
        if (gameKind != 11 && gameKind != 14) {
            int correctIndex = TranslateGameLogic.getRightAnswerIndex(currentWord, mIds);
            if (mViews != null && !mViews.isEmpty() && correctIndex < mViews.size() && correctIndex > -1) {
                ImageView image = mViews.get(correctIndex);
                if (image != null && mTitle != null) {
                    int rightId = (mIds != null && !mIds.isEmpty() && correctIndex < mIds.size()) ? mIds.get(correctIndex) : -1;
                    showAnswerHint(image, mTitle, rightId, true);
                }
            }
        }
    }

    /**
     * When index is beyond mIds, or mIds is null, playback counts as finished: the play buttons
     * return to full opacity, auto-play is switched off and the correct answer is highlighted.
     */
    public final void playVariant(final int index) {
        if (mIds != null && mIds.size() > index)
            ((wpActivity) activityRef.get()).playAudio(gameType, mIds.get(index), 1L, false).setListener(new MultiTypeHolder(this, index, (byte) 17));
        else {
            resetNormalPlayAlpha();
            playFirst = false;
            highlightCorrectAnswer();
        }
    }

    public final void resetNormalPlayAlpha() {
        if (normalPlay != null && normalPlay.size() > 0)
            for (View mImageView : normalPlay)
                mImageView.setAlpha(1.0f);
    }

    public final void resetSlowPlayAlpha() {
        if (slowPlay != null && slowPlay.size() > 0)
            for (View mImageView : slowPlay)
                mImageView.setAlpha(1.0f);
    }

    /**
     * Cancels the pending hideWaterBubble callback when both it and the handler exist, and
     * switches auto-play off so onResume will not restart it. It then stops the audio and restores
     * both rows of play buttons.
     */
    public final void stopAndReset() {
        if (handler != null && hideWaterBubble != null)
            handler.removeCallbacks(hideWaterBubble);
        playFirst = false;
        ((wpActivity) activityRef.get()).stopAudio();
        resetNormalPlayAlpha();
        resetSlowPlayAlpha();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RevealAnswerEvent event) {
        // pendingResume is cleared first, so only the first event after it is set takes effect.
        // The correct slot is then marked state 2 and given a new background before the answer is
        // shown.
        if (event != null && pendingResume) {
            pendingResume = false;
            stopAndReset();
            int correct = TranslateGameLogic.getRightAnswerIndex(currentWord, mIds);
            // An index of -1 means no slot holds the correct id, so nothing is marked or shown.
            if (correct <= -1) return;
            mIdsChecked.set(correct, 2);
            ((wpActivity) activityRef.get()).setAnswerState(1);
            mViews.get(correct).setBackground(getActivity().getDrawable(2131232145));
            showCorrectAnswer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((wpActivity) activityRef.get()).stopAudio();
        resetNormalPlayAlpha();
        resetSlowPlayAlpha();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_phrases_translate_listen", FirebaseAnalytics.getInstance(getActivity()), FirebaseAnalytics.Event.SCREEN_VIEW);
        if (playFirst)
            playVariant(0);
        if (getView() != null)
            FragmentHelper.registerCallback(this, new DeferredAnimationRunnable(this, (byte) 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewCreated, or the lists and the flag will not
        // survive recreation.
        outState.putIntegerArrayList("TranslateListenArgument_1", mIds);
        outState.putIntegerArrayList("TranslateListenArgument_2", mIdsChecked);
        outState.putBoolean("TranslateListenArgument_3", playFirst);
    }

    /**
     * Maps any of a slot's three view ids (select image, normal play, slow play) to that slot's
     * index from 0 to 2, and any other id to -1.
     */
    public static int getVariantIndex(int id) {
        if (id == R.id.select_variant_1 || id == R.id.normal_play_1 || id == R.id.slow_play_1)
            return 0;
        else if (id == R.id.select_variant_2 || id == R.id.normal_play_2 || id == R.id.slow_play_2)
            return 1;
        else if (id == R.id.select_variant_3 || id == R.id.normal_play_3 || id == R.id.slow_play_3)
            return 2;
        return -1;
    }
}
