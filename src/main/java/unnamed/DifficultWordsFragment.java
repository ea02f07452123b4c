package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * More menu item 48, the learning modes' "select" of the chosen games mode (cg), opened by MoreSettingsFragment with
 * the menu's arguments: the course's word games under its toolbar title, each with a box; the ticked ones are the
 * games the mode plays (AppPreferences learn games, all of them while none is kept).
 */
public class DifficultWordsFragment extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.difficult_words_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(48);
        Context context = getContext();
        if (context == null) {
            return;
        }
        LinearLayout list = view.findViewById(R.id.gamesList);
        ArrayList<Integer> games = AppUtils.getGameIdsForCategory(context, 2);
        ArrayList<Integer> chosen = AppPreferences.getLearnGames(context);
        for (int gameId : games) {
            CheckBox box = new CheckBox(context);
            box.setText(AppUtils.getGameTitle(context, gameId));
            box.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            box.setChecked(chosen.isEmpty() || chosen.contains(gameId));
            box.setOnCheckedChangeListener((button, checked) -> {
                ArrayList<Integer> kept = AppPreferences.getLearnGames(button.getContext());
                if (kept.isEmpty()) {
                    kept.addAll(games);
                }
                kept.remove(Integer.valueOf(gameId));
                if (checked) {
                    kept.add(gameId);
                }
                if (kept.isEmpty()) {
                    button.setChecked(true);
                    return;
                }
                AppPreferences.saveLearnGames(button.getContext(), kept);
            });
            list.addView(box);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMoreToolbar(48);
    }
}
