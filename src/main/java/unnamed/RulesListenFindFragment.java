/*
 * Runs a listen-and-find round in which up to ten words appear as chips and are played one by one
 * for the user to locate. A fresh round builds the words from result words found in the Media
 * table, then tops them up with level words. It shuffles the grid and the play order separately
 * and plays the first word. A recreated view restores both lists and the remaining count from
 * saved state instead. Button and cell handlers are built with this fragment and call back into
 * it.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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

/**
 * Rules listen and find fragment
 */
public class RulesListenFindFragment extends RulesGameFragment {

    public BaseActivity activity;
    public RecyclerView recyclerView;
    public TextViewCustom indexText;
    /**
     * Grid items in display order, saved through IterationsHolder.
     */
    public ArrayList gameWords = new ArrayList<>();
    /**
     * Play order as pairs of word id and group id; words from the Media query get group 0.
     */
    public ArrayList soundWordIds = new ArrayList<>();
    public View rootView;
    // words still to find, and whether the round takes taps (while its view is up)
    public int remainingCount;
    public boolean gameActive;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_listen_find, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_alpha_rules_listen_find", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only these three keys are saved, and onViewCreated reads the same three back.
        outState.putSerializable("ListGameWords", new IterationsHolder(gameWords));
        SoundWordIdsHolder soundWordIdsHolder = new SoundWordIdsHolder();
        soundWordIdsHolder.list = soundWordIds;
        outState.putSerializable("ListSoundWordID", soundWordIdsHolder);
        outState.putInt("remainingCount", remainingCount);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace covers all setup and is stopped at the end of this method.
        Trace mTrace = PerformanceTracer.startTrace("RulesListenFind");

        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        rootView = view;

        // A restored view skips the query and the first playback; a missing holder keeps the empty
        // list.
        if (savedInstanceState != null) {
            IterationsHolder gameWordsHolder = (IterationsHolder) savedInstanceState.getSerializable("ListGameWords");
            if (gameWordsHolder != null)
                gameWords = gameWordsHolder.list;

            SoundWordIdsHolder soundWordIdsHolder = (SoundWordIdsHolder) savedInstanceState.getSerializable("ListSoundWordID");
            if (soundWordIdsHolder != null)
                soundWordIds = soundWordIdsHolder.list;
            remainingCount = savedInstanceState.getInt("remainingCount");
        } else {
            currentIndex = 0;
            // At most 10 words take part in one round
            int wordCountLimit = 10;
            String idsList = "";

            if (resultList != null && !resultList.isEmpty()) {
                for (int i = 0; i < resultList.size(); i++) {
                    // Builds the IN list: ids 5, 8, 13 give "5, 8, 13". An empty resultList runs
                    // no query.
                    idsList = new StringBuilder(idsList).append(((LevelWord) resultList.get(i)).id).toString();
                    if (i < resultList.size() - 1)
                        idsList = idsList + ", ";
                }

                String words = "Select MediaID, InfoS1 FROM Media WHERE TypeID = 14 AND LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " AND  MediaID in(" + idsList + ")";
                Cursor cursorWords = DatabaseHelper2.getInstance(activity).rawQuery(words);
                if (cursorWords != null) {
                    int count = cursorWords.getCount();
                    if (count > 0) {
                        cursorWords.moveToFirst();
                        // Stops at the end of the cursor or after ten rows; each row adds one grid
                        // item and one play entry.
                        while (!cursorWords.isAfterLast() && wordCountLimit > 0) {
                            gameWords.add(new ListenFindItem(cursorWords.getInt(0), cursorWords.getString(1), true));
                            soundWordIds.add(new IntPair(cursorWords.getInt(0), 0));
                            cursorWords.moveToNext();
                            wordCountLimit--;
                        }
                    }
                    cursorWords.close();
                }
            }

            // Level words fill the slots still free, skipping ids already in the grid. For
            // example, seven query rows leave room for at most three level words.
            if (wordCountLimit > 0) {
                for (int i = 0; i < levelList.size(); i++) {
                    int id = ((LevelWord) levelList.get(i)).id;
                    boolean exist = false;

                    if (gameWords != null && gameWords.size() > 0) {
                        for (Object item : gameWords) {
                            if (((ListenFindItem) item).id == id) {
                                exist = true;
                                break;
                            }
                        }
                    }

                    if (!exist) {
                        wordCountLimit--;
                        gameWords.add(new ListenFindItem(((LevelWord) levelList.get(i)).id, ((LevelWord) levelList.get(i)).name, true));
                        soundWordIds.add(new IntPair(((LevelWord) levelList.get(i)).id, ((LevelWord) levelList.get(i)).groupId));
                        if (wordCountLimit <= 0)
                            break;
                    }

                }
            }
            // Separate shuffles make the play order independent of the grid order.
            Collections.shuffle(soundWordIds);
            Collections.shuffle(gameWords);

            totalCount = soundWordIds.size();
            remainingCount = totalCount;
            // soundWordIds.get(0) throws when neither source produced a word.
            openNextActivity(((IntPair) soundWordIds.get(0)).first, false);
            int firstWordId = ((IntPair) soundWordIds.get(0)).first;

        }

        ImageView easyHintAns = rootView.findViewById(R.id.easy_hint_btn);
        ImageView sound = rootView.findViewById(R.id.sound_btn);
        ImageView soundSlow = rootView.findViewById(R.id.sound_slow_btn);


        indexText = rootView.findViewById(R.id.index_l);
        // Set true each time the view is built and false in onDestroyView.
        gameActive = true;
        indexText.setText(Integer.toString(remainingCount));


        recyclerView = rootView.findViewById(R.id.grid_list);
        AlphabetAdapter2 recyclerAdapter = new AlphabetAdapter2(activity, gameWords, (byte) 1);
        recyclerView.setAdapter(recyclerAdapter);


        ChipsLayoutBuilder layoutBuilder = ChipsLayoutManager.S0(activity);
        layoutBuilder.gravity = Gravity.CENTER;
        ChipsLayoutManager builderManager = (ChipsLayoutManager) layoutBuilder.layoutManager;
        builderManager.v = true;
        builderManager.u = new ChipsGravityResolver((byte) 18);
        layoutBuilder.applyOrientation();
        builderManager.z = 6;
        ((ChipsLayoutManager) layoutBuilder.parentManager).A = true;
        final ChipsLayoutManager chipsLayoutManager = layoutBuilder.build();


        recyclerView.setLayoutManager(chipsLayoutManager);
        new Handler().postDelayed(new DebounceTask(this, (byte) 14), 100);

        // Taps on grid cells go through this handler.
        recyclerAdapter.cachedHolder = new ViewActionHandler(this, (byte) 7);

        // Each button gets press feedback; releasing the hint button runs the long-click handler.
        new PressFeedbackListener(easyHintAns, true).setReleaseHandler(new ActionDispatcher5(this, (byte) 4)::onLongClick);
        new PressFeedbackListener(sound, true).setReleaseHandler(new ClickAndTouchHandler(this, (byte) 9));
        new PressFeedbackListener(soundSlow, true).setReleaseHandler(new ViewActionHandler2(this, (byte) 13));
        mTrace.stop();

    }

    /**
     * Marks the grid cell whose id matches the word at currentIndex in the play order. Cells are
     * looked up by child position, so a match past the attached children is ignored. Nothing
     * happens once currentIndex passes the end of the play list.
     */
    public final void focusMatchingChild() {
        if (recyclerView != null) {
            for (int i = 0; i < gameWords.size(); i++) {
                if (currentIndex < soundWordIds.size() && ((ListenFindItem) gameWords.get(i)).id == ((IntPair) soundWordIds.get(currentIndex)).first) {
                    if (i < recyclerView.getChildCount()) {
                        RecyclerView.ViewHolder result = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                        if (result != null) {
                            setFocusState(result.itemView, true);
                            return;
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onDestroyView() {
        // Cleared before super, so any later gameActive check sees the round as closed for all of
        // teardown.
        gameActive = false;
        super.onDestroyView();
    }

    public final boolean canAnswer() {
        // Answers count only while clicks are enabled and the fragment is attached to an activity.
        return clickEnabled && getActivity() != null;
    }

    /** Stops what is playing before a word is played again. */
    public final void resetPlayback() {
        if (rulesActivity != null) {
            rulesActivity.stopSounds();
        }
    }

    /** Plays a word to find, slowly when asked. */
    public final void playWord(int wordId, boolean slow) {
        if (rulesActivity != null) {
            rulesActivity.playRecordingSound(wordId, 0L, slow);
        }
    }

    /** Marks the cell of the word being played. */
    public final void setFocusState(View view, boolean focused) {
        view.setSelected(focused);
        // Alpha is forced to 1 in both cases, so only the selected state changes.
        view.setAlpha(1f);
    }
}
