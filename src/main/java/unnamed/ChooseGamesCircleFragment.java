/*
 * Shows a level's games in a circle and, from the next-game button, starts the next unfinished
 * game. When no game is left, it either closes the level or shows a dialog about the other levels.
 * items2 holds the games in circle order. findNextGameId scans items2 from a start index and
 * returns 23 when no game qualifies, which onNextGameClicked treats as nothing to start.
 * onViewCreated must run before a click: it reads colorTheme, caches remainingCount, wires the
 * button and starts the hand tutorial on it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseGamesCircleFragment extends TranslationQuizFragment {
    /**
     * Games in circle order. Only entries with type 1 can be chosen as the next game, and the
     * search depends on this order.
     */
    public final ArrayList<CircleGameItem> items2 = new ArrayList<>();
    public CircleAdapter circleAdapter;
    /**
     * Read from the "colorTheme" argument in onViewCreated. It stays 1 when there are no arguments
     * or the key is absent.
     */
    public int colorTheme = 1;
    // The level the games are chosen for: type 1 is a level whose games open one by one (in game kind 8 the ones not
    // unlocked yet show locked); listMode is how the list was opened. GameLaunchRunnable passes neither yet, so the
    // level is a plain one (type 0: every game open) and the mode 0.
    public LevelData levelData = new LevelData(0, 0, 0, 0, null, null);
    public int listMode;

    /**
     * Returns the id of the first type 1 game at or after fromIndex that may be played next, or 23
     * when none does. In game kind 8 that is the first game under 100 progress. In game kind 9,
     * ids 201 and 301 are never chosen. If every other game from fromIndex is at 100, the first of
     * them is picked again; otherwise the first one under 100 is picked. Example, kind 9 with
     * progress [100, 40]: the second game is picked. Any other game kind gives 23.
     */
    public final int findNextGameId(int fromIndex) {
        int nextId = 23;

        // Kiem tra dieu kien tim next
        boolean lastCanFinish = true;
        for (int i = fromIndex; i < items2.size(); i++) {
            if (items2.get(i).type == 1)
                if (items2.get(i).progress < 100 && items2.get(i).id != 201 && items2.get(i).id != 301) {
                    lastCanFinish = false;
                    break;
                }
        }

        //dispatch can finish
        for (int i = fromIndex; i < items2.size(); i++) {
            if (items2.get(i).type == 1) {
                int gamePrg = items2.get(i).progress;
                int gameId = items2.get(i).id;

                if ((gamePrg < 100 && gameKind == 8) || (gameKind == 9 && (lastCanFinish || gamePrg < 100) && gameId != 201 && gameId != 301)) {
                    nextId = gameId;
                    break;
                }

            }
        }

        return nextId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_games, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // contentType 2 reports the words screen name; any other value reports the phrases one.
        String screen_name = contentType == 2 ? "screen_words_choose_game" : "screen_phrases_choose_game";
        BaseAuthActivity activity = getActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen_name);
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte)7));
    }

    //** UI && click
    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        Trace trace = PerformanceTracer.startTrace("ChooseGamesCircleFragment");
        super.onViewCreated(view, savedInstanceState);

        // Animation runs only when the animations setting is on, on a fresh view, not on a restored state.
        if (animationsEnabled && savedInstanceState == null) {
            ArrayList<Animator> animators = new ArrayList<>();
            ArrayList<Object> animation = new ArrayList<>();

            AnimatorBuilder frPlayAnim = new AnimatorBuilder((byte) 0);
            frPlayAnim.duration = 400;
            if (!animation.contains(frPlayAnim)) {
                animation.add(frPlayAnim);
                Animator[] anims2 = frPlayAnim.createAnimators(view);
                animators.addAll(Arrays.asList(anims2));
            }
            ArrayList<Animator> anim = new ArrayList<>();
            ArrayList<Object> animHelper = new ArrayList<>();

            AnimatorSet mAnimationSet = new AnimatorSet();
            mAnimationSet.setStartDelay(0);

            animHelper.addAll(animation);
            anim.addAll(animators);


            // Rotation is reset and the pivot moved to the measured centre before the set starts,
            // so the animators begin from an upright view.
            view.setRotation(0f);
            view.setRotationY(0f);
            view.setRotationX(0f);
            view.setPivotX(view.getMeasuredWidth() / 2f);
            view.setPivotY(view.getMeasuredHeight() / 2f);
            mAnimationSet.playTogether(anim);
            mAnimationSet.start();

        }


        LinearLayout nextGameBtn = view.findViewById(R.id.nextGameBtn);
        if (getArguments() != null) {
            colorTheme = getArguments().getInt("colorTheme", 1);
        }
        // Read later by onNextGameClicked. A value of 0 makes a click skip the game search and go
        // straight to closing the level or the level dialog.
        remainingCount = countIncomplete();


        new PressFeedbackListener(nextGameBtn, true).setClickHandler(new ActionDispatcher2(this, (byte) 16)::onViewAction);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 2));

        if (handTutorial != null) {
            // The hint targets the next-game button with id -2, the same id that onNextGameClicked
            // hides.
            handTutorial.startTutorial((Activity) getContext(), new TutorialTarget(contentType, -2, nextGameBtn, null, true, -1), 50);
        }


        trace.stop();
    }

    public final void onNextGameClicked() {
        //check if tt is on and hide if showing
        if (handTutorial != null) {
            handTutorial.hideHint(-2, getContext(), 1);
        }

        // 23 is the no-game marker shared with findNextGameId.
        int nextGameId = 23;
        if (remainingCount != 0) {
            if (!items2.isEmpty()) {
                int startCheck = 0;
                // The search starts just after the current circle game if it has some progress and
                // is not the last one; otherwise it starts at 0. Example: the current game at
                // index 2 of 5 with progress 30 gives startCheck 3.
                if (circleGameId != 0) {
                    for (int i = 0; i < items2.size(); i++) {
                        if (items2.get(i).id == circleGameId && items2.get(i).progress > 0 && i != items2.size() - 1) {
                            startCheck = i + 1;
                            break;
                        }
                    }
                }

                nextGameId = findNextGameId(startCheck);

                // Nothing was found after the current game, so the search wraps round from the
                // beginning.
                if (nextGameId == 23) nextGameId = findNextGameId(0);

            }
            // Game kind 9 never ends without a game. It falls back to 208 for contentType 2 and to
            // 302 otherwise.
            if (gameKind == 9 && nextGameId == 23) {
                if (contentType == 2) nextGameId = 208;
                else nextGameId = 302;
            }
        }

        // Both 23 and 22 mean there is no game to start. The id is stored on the activity before
        // startGame runs.
        if (nextGameId != 23 && nextGameId != 22) {
            wpActivity a = (wpActivity) activityRef.get();
            a.currentGameId = nextGameId;
            a.startGame(nextGameId, 1, false);
        }else {
            wpActivity a = (wpActivity) activityRef.get();
            // Without a current session, a click with no next game does nothing.
            if(a.currentSession!= null) {
                if(a.isLevelFinished(a.levelId)){
                    a.closeGame();
                    EventBus.getDefault().post(new DashboardEvent(a.levelId, 107, a.sourceId));
                } else {
                    LevelStateStore db = new LevelStateStore(a);
                    String lName = "";
                    // complete stays 1 only if every entry has state 2, which also holds for an
                    // empty list. counter counts the state 2 entries, and lName ends as the title
                    // of the last of them. Example: states [2, 0, 2] give complete 0 and counter
                    // 2, so the plural message is shown.
                    int complete = 1, counter = 0;
                    ArrayList<LevelStateEntry> lData = db.getAllLevelsState(a.courseId, a.levelId);
                    for (LevelStateEntry item : lData) {
                        if (item.state != 2) {
                            complete = 0;
                            continue;
                        }
                        counter++;
                        lName = AppUtils.getLevelTitle(a, a.levelId, a.languageId, item.levelId);
                    }

                    AlertDialogBuilder dialog = new AlertDialogBuilder(a);
                    if (complete != 0) {
                        dialog.showDialog(a.getResources().getString(R.string.di_lv_all_ti),
                                a.getResources().getString(R.string.di_lv_all_me),
                                a.getResources().getString(R.string.button_no),
                                a.getResources().getString(R.string.button_yes),
                                true);
                        dialog.setOnButtonListener(new PurchaseClickListener(a, (byte) 10));
                    } else {
                        dialog.showDialog(
                                a.getResources().getString(R.string.di_lv_on_ti),
                                counter == 1?a.getResources().getString(R.string.di_lv_on_me_1, lName):a.getResources().getString(R.string.di_lv_on_me_2),
                                a.getResources().getString(R.string.button_no),
                                a.getResources().getString(R.string.button_yes),
                                true);
                        dialog.setOnButtonListener(new CallbackAdapter2(a, (byte) 9));
                    }
                }
            }
        }
    }
}
