/*
 * Shows the end-of-game list of words the player got right or wrong and returns the result when
 * leaving. onViewCreated reads the words and the correct and wrong lists from the arguments, then
 * builds resultItems in the order of allWords. The back button calls sendResultToParent, which
 * rebuilds the two lists from resultItems, gives them to the parent as a fragment result and pops
 * the back stack. onResume logs a screen view whose name depends on appId.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class EndGameHiddenWordsFragment extends TranslationQuizFragment implements ViewClickTarget {

    public ArrayList<GameItems> allWords = new ArrayList<>();
    public final ArrayList<HiddenWord> correctWords = new ArrayList<>();
    public final ArrayList<HiddenWord> wrongWords = new ArrayList<>();
    public final ArrayList<HiddenWordResult> resultItems = new ArrayList<>();

    public HiddenWordsAdapter adapter;

    /**
     * Only words that appear in resultItems go back, so a word whose id matches no game in
     * allWords is dropped from the returned lists.
     */
    public final void sendResultToParent() {
        correctWords.clear();
        wrongWords.clear();
        for (HiddenWordResult item : resultItems) {
            if (item.correct) {
                correctWords.add(item.word);
            } else {
                wrongWords.add(item.word);
            }
        }

        Bundle result = new Bundle();
        // Copies are wrapped, so the Bundle does not share the fragment's own lists.
        result.putSerializable("arg_correct_words", new SerializableList(new ArrayList<>(correctWords)));
        result.putSerializable("arg_wrong_words", new SerializableList(new ArrayList<>(wrongWords)));
        FragmentManager fragmentManager = getParentFragmentManager();
        ResultListenerEntry entry = (ResultListenerEntry) fragmentManager.resultListeners.get("end_game_hidden_words_result");
        // The listener gets the result at once only when it is registered and its lifecycle is at
        // least STARTED; otherwise the Bundle is kept in results under the same key.
        if (entry != null && ((LifecycleRegistry) entry.lifecycle).state.compareTo(LifecycleState.STARTED) >= 0) {
            entry.listener.onFragmentResult(result);
        } else {
            fragmentManager.results.put("end_game_hidden_words_result", result);
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(result);
        }
        // Pops the back stack whatever path delivered the result.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_end_game_hidden_words, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseAuthActivity baseActivity = getActivity();

        String screenName = "screen_phrases_end_game";
        // appId 2 gives the words screen name, and any other value the phrases name; the title in
        // onViewCreated uses the same test.
        if (super.appId == 2) {
            screenName = "screen_words_end_game";
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 28));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // When the argument is missing, the current appId is kept as the default.
            super.appId = getArguments().getInt("arg_app_id", super.appId);

            GameItemsContainer allWordsContainer = (GameItemsContainer) getArguments().getParcelable("arg_all_words");
            SerializableList correctContainer = (SerializableList) getArguments().getSerializable("arg_correct_words");
            SerializableList wrongContainer = (SerializableList) getArguments().getSerializable("arg_wrong_words");
            if (allWordsContainer != null && allWordsContainer.items != null) {
                // allWords is replaced only when both the container and its items are present,
                // otherwise the existing list is kept.
                allWords = allWordsContainer.items;
            }
            if (correctContainer != null) correctWords.addAll(correctContainer.items);
            if (wrongContainer != null) wrongWords.addAll(wrongContainer.items);
        }

        TextViewCustom title = view.findViewById(R.id.titleTxt);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        View backBtn = view.findViewById(R.id.backBtn);

        title.setText(getString(appId == 2 ? R.string.end_game_hidden_ti_wo : R.string.end_game_hidden_ti_se));

        // Cleared first so that recreating the view does not add each row twice.
        resultItems.clear();
        if (!allWords.isEmpty()) {
            HashMap<Integer, HiddenWord> correctLookup = new HashMap<>();
            for (HiddenWord word : correctWords) {
                // putIfAbsent keeps the first word for each id, so repeated ids, including ones
                // added again when the view is recreated, produce a single row.
                if (word != null) correctLookup.putIfAbsent(word.id, word);
            }

            HashMap<Integer, HiddenWord> wrongLookup = new HashMap<>();
            for (HiddenWord word : wrongWords) {
                if (word != null) wrongLookup.putIfAbsent(word.id, word);
            }

            for (GameItems game : allWords) {
                if (game == null) continue;

                int wordId = game.wordId;
                HiddenWord correct = correctLookup.get(wordId);
                // A word id found in both lists gives two rows, correct first and then wrong.
                if (correct != null) resultItems.add(new HiddenWordResult(correct, true));

                HiddenWord wrong = wrongLookup.get(wordId);
                if (wrong != null) resultItems.add(new HiddenWordResult(wrong, false));
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new HiddenWordsAdapter(this, (byte) 0));

        new PressFeedbackListener(backBtn, true).setClickHandler(new ActionHandler(this, (byte) 5));
    }

    // The back button (ActionHandler 5's click): the answered words go back to the screen that opened this one.
    @Override
    public final void onViewClicked() {
        sendResultToParent();
    }
}
