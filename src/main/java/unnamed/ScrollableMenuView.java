package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The more tab's scrollable menu (MoreSettingsFragment menu 0). Its arguments are the more
 * screen's: the session the menu events carry and where the menu was opened from.
 */
public class ScrollableMenuView extends BaseFragment3 {

    public boolean busy;

    // The more screen's session id, sent with every DashboardMenuEvent.
    public long screenId;

    public boolean promoDialogShown;

    // Where the more screen was opened from (its openFrom argument).
    public int menuMode;

    public RecyclerView menuRecycler;

    // The menu's rows: the more screen's sections (MoreSettingsFragment.showMenu) whose back leads to
    // the menu (MoreMenuFragment.handleAction: section 0), each with the title its toolbar shows
    // (MoreMenuFragment.updateMoreToolbar). Font and theme are rows of the appearance section, play
    // speed of the course settings, the games selection of the learning modes.
    static final int[] ITEMS = {8, 9, 4, 27, 40, 18, 24, 16, 29, 34, 55, 21, 7};
    static final int[] TITLES = {R.string.more_menu_item_native_lang, R.string.more_menu_item_goal,
            R.string.more_menu_item_learning_modes,
            R.string.more_menu_item_appearance, R.string.more_menu_item_notifications,
            R.string.more_menu_item_course_settings, R.string.more_menu_item_transfer_progress, R.string.str_in_ti,
            R.string.more_menu_item_restore_p, R.string.more_menu_item_video_tut, R.string.c_n_s_1,
            R.string.remove_account_settings_item, R.string.more_menu_item_about};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<StoreItemModel> rows = new ArrayList<>();
        for (int i = 0; i < ITEMS.length; i++) {
            rows.add(new StoreItemModel(ITEMS[i], 1, 0, getString(TITLES[i])));
        }
        OptionsAdapter adapter = new OptionsAdapter(0, inflater.getContext(), rows);
        // A tapped row opens its section, as the menu's page actions do.
        MultiListener actions = new MultiListener(this, (byte) 0);
        adapter.listener = actions::onPageAction;
        menuRecycler = new RecyclerView(inflater.getContext());
        menuRecycler.setId(R.id.recycle_view);
        // Back from a section adds the menu over it: the page colour hides the section.
        menuRecycler.setBackgroundResource(R.color.app_background);
        menuRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        menuRecycler.setAdapter(adapter);
        return menuRecycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenId = getArguments().getLong("session");
            menuMode = getArguments().getInt("openFrom");
        }
    }
}
