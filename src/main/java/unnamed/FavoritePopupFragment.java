/*
 * Shows a popup for choosing favorite games from two lists, one loaded with type 2 (words) and one
 * with type 3 (phrases), reading its table name, origin flag and counts from the fragment
 * arguments. onViewCreated loads the saved ids into userLanguages and fills both RecyclerViews
 * through OptionAdapters. Each adapter's ActionHandler forwards toggles to a per-list callback
 * holding this fragment, the list's count text and the Save button. onGameToggled then updates
 * userLanguages, the count and Save's alpha, and hasMixedValues decides that alpha by splitting
 * ids at 300. showFragment attaches the popup with bottom slide animations and logs an analytics
 * event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public class FavoritePopupFragment extends BaseFragment3 {


    //- init data ---------------------------------------------------------------------------------

    public ArrayList userLanguages = new ArrayList<>();
    /**
     * Default table, also used as the fallback when the arguments carry no "table" entry.
     */
    public String tableName = "d_languages_user_data";
    /**
     * True shows the close button and hides back and "don't show"; false shows back, "don't show"
     * and its checkbox instead.
     */
    public boolean fromOptions = true;
    /**
     * Filled from the "words" and "sentences" arguments; getInt gives 0 when a key is absent.
     */
    public int words = 0;
    public int sentences = 0;

    //- Context -----------------------------------------------------------------------------------

    public Context context;
    public StreamCacheHelper callback;

    @Override
    public final void onResume() {
        super.onResume();

        // Only registers once a view exists, so a resume before onViewCreated registers nothing;
        // onViewCreated registers the tag 0 action and this the tag 1 one.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new FragmentInitAction(this, (byte) 1));
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup layoutInflater,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.favorite_choose_games_layout, layoutInflater, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing below runs and the inflated layout stays unpopulated.
        if (getContext() == null) {
            return;
        }
        context = getContext();

        // Arguments are optional; without them the field defaults above stay in force.
        if (getArguments() != null) {
            tableName = getArguments().getString("table", "d_languages_user_data");
            fromOptions = getArguments().getBoolean("isFromOptions", true);
            words = getArguments().getInt("words");
            sentences = getArguments().getInt("sentences");
        }

        FragmentHelper.registerCallback(this, new FragmentInitAction(this, (byte) 0));

        // Replaces the initial empty list with the stored favorites for this table; onGameToggled
        // and hasMixedValues work on this same list afterwards.
        userLanguages = AppPreferences.getFavoriteGames(context, tableName);

        View dontShowButton = view.findViewById(R.id.dontShowBtn);

        View backButton = view.findViewById(R.id.backBtn);
        View closeButton = view.findViewById(R.id.closeBtn);

        TextViewCustom saveBtn = view.findViewById(R.id.saveBtn);
        TextView wordsCountText = view.findViewById(R.id.wordsCountTxt);
        TextView phrasesCountText = view.findViewById(R.id.phrasesCountTxt);

        RecyclerView wordsRecycler = view.findViewById(R.id.wordsRecycler);
        RecyclerView phrasesRecycler = view.findViewById(R.id.phrasesRecycler);

        wordsRecycler.setLayoutManager(new LinearLayoutManager(context));
        phrasesRecycler.setLayoutManager(new LinearLayoutManager(context));

        //- words -------------------------------------------------------------------------------------

        ArrayList wordsList;
        wordsList = AppUtils.loadGameItems(2, context, tableName);
        // Items matching the filter are dropped before counting, so the count and adapter see only
        // the remaining items.
        wordsList.removeIf(new FavoriteFilter(this, (byte) 0));

        int wordsSelectedCount = 0;

        // Counts ticked items, e.g. three items with two selected gives "2" for the fa_cg_c
        // string.
        for (Object obj : wordsList) {
            if (((GameItem) obj).selected) {
                wordsSelectedCount++;
            }
        }

        // Count texts are null-checked, while the buttons and recyclers are dereferenced directly.
        if (wordsCountText != null) {
            wordsCountText.setText(context.getResources().getString(R.string.fa_cg_c, String.valueOf(wordsSelectedCount)));
        }

        if (fromOptions) {
            dontShowButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            saveBtn.setText(getResources().getString(R.string.fa_cg_s));
        } else {
            closeButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
            saveBtn.setText(getResources().getString(R.string.fa_cg_d_b_c));

            dontShowButton.setVisibility(View.VISIBLE);

            CheckBox checkBox = view.findViewById(R.id.checkBox);
            checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 1));

            // Released presses on the "don't show" area go to a handler that holds the checkbox.
            new PressFeedbackListener(dontShowButton, true).setReleaseHandler(new MultiTypeHandler(checkBox, (byte) 28));
        }

        OptionAdapter wordsAdapter = new OptionAdapter(context, wordsList, (byte) 2);

        CallbackHolder2 wordsCb = new CallbackHolder2((byte) 18, this, wordsCountText, saveBtn, false);

        // Reuses the adapter's existing action callback when it has one, otherwise installs a new
        // ActionHandler; either way its target becomes this list's callback so toggles reach it.
        ActionHandler wordsHandler = (ActionHandler) wordsAdapter.actionCallback;
        if (wordsHandler == null) {
            wordsHandler = new ActionHandler((byte) 6);
            wordsAdapter.actionCallback = wordsHandler;
        }
        wordsHandler.target = wordsCb;

        wordsRecycler.setAdapter(wordsAdapter);
        // Layout passes on this recycler are suppressed once the adapter is set.
        wordsRecycler.suppressLayout(true);

        //- phrases -----------------------------------------------------------------------------------

        ArrayList phrasesList;
        phrasesList = AppUtils.loadGameItems(3, context, tableName);
        phrasesList.removeIf(new FavoriteFilter(this, (byte) 1));

        int phrasesSelectedCount = 0;

        for (Object obj : phrasesList) {
            if (((GameItem) obj).selected) {
                phrasesSelectedCount++;
            }
        }

        if (phrasesCountText != null) {
            phrasesCountText.setText(context.getResources().getString(R.string.fa_cg_c, String.valueOf(phrasesSelectedCount)));
        }

        OptionAdapter phrasesAdapter = new OptionAdapter(context, phrasesList, (byte) 2);

        AnimationCallback2 phrasesCb = new AnimationCallback2(this, phrasesCountText, saveBtn, (byte) 16);

        // Same reuse-or-install step as for words, wiring phrase toggles to the phrase callback.
        ActionHandler phrasesHandler = (ActionHandler) phrasesAdapter.actionCallback;
        if (phrasesHandler == null) {
            phrasesHandler = new ActionHandler((byte) 6);
            phrasesAdapter.actionCallback = phrasesHandler;
        }
        phrasesHandler.target = phrasesCb;

        phrasesRecycler.setAdapter(phrasesAdapter);
        phrasesRecycler.suppressLayout(true);

        new PressFeedbackListener(closeButton, true).setReleaseHandler(new ActionDispatcher6(this, (byte) 25));
        new PressFeedbackListener(backButton, true).setReleaseHandler(new TaggedDispatcher(this, (byte) 21));

        // The first alpha uses the per-list selected counts, e.g. 2 words and 0 phrases gives 0.7;
        // later toggles use hasMixedValues on the id list instead.
        saveBtn.setAlpha(wordsSelectedCount > 0 && phrasesSelectedCount > 0 ? 1f : 0.7f);

        new PressFeedbackListener(saveBtn, true).setReleaseHandler(new DismissListener(this, (byte) 24)::handleClick);
    }

    public final void showFragment(BaseActivity mainActivity) {
        FragmentHost fragmentManager = mainActivity.getSupportFragmentManager();
        BackStackRecord fragmentTransaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);

        // Passes slide_in_bottom and slide_out_bottom as the first two animations and 0 for the
        // other two.
        fragmentTransaction.k(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom,
                0,
                0
        );
        fragmentTransaction.i(this);
        fragmentTransaction.e(false);

        Analytics.logEvent(7, EventBus.getInstance());
    }

    /**
     * A game of one list (its count text, the save button) was ticked or unticked: userLanguages
     * gains or loses its id, the count shows the list's selection and Save brightens only while a
     * word game and a phrase game are both chosen.
     */
    public final void onGameToggled(GameItem item, int selectedCount, TextView countText, View saveBtn) {
        // The cast to Integer makes remove work by value rather than by index; only the first
        // matching id is removed if an id was added twice.
        if (item.selected) {
            userLanguages.add(item.gameId);
        } else {
            userLanguages.remove((Integer) item.gameId);
        }
        if (countText != null) {
            countText.setText(context.getResources().getString(R.string.fa_cg_c, String.valueOf(selectedCount)));
        }
        saveBtn.setAlpha(hasMixedValues() ? 1f : 0.7f);
    }

    /**
     * Ids above 300 count as one group and all others, including 300 itself, as the other; e.g.
     * [120, 305] gives true, [400, 500] gives false, and an empty list gives false.
     */
    public final boolean hasMixedValues() {
        if (!userLanguages.isEmpty()) {
            int minValues = 0;
            int maxValues = 0;

            // Each element is unboxed as an Integer, so a non-Integer element throws
            // ClassCastException and a null element throws NullPointerException.
            for (int value : (ArrayList<Integer>) userLanguages) {
                if (value > 300) {
                    maxValues++;
                } else {
                    minValues++;
                }
            }

            return minValues > 0 && maxValues > 0;
        }

        return false;
    }
}
