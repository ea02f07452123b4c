package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenId = getArguments().getLong("session");
            menuMode = getArguments().getInt("openFrom");
        }
    }
}
