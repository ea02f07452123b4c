package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * The video tutorials (more menu item 34, and the dashboard's flag 37 without the menu): the
 * categories of the downloaded tutorials files (TutorialHelper.loadTutorialCategories), each
 * opening its videos, which play in the tutorial player (MultiTypeAdapter2 kind 9).
 */
public class Resetter4 extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) {
            return;
        }
        updateMoreToolbar(34);
        RecyclerView list = view.findViewById(R.id.recycle_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        u(view);
    }

    // The categories of the tutorials files on the device; TutorialHelper.refreshTutorialFile shows them again once a
    // file is up to date.
    public final void u(View view) {
        RecyclerView list = view.findViewById(R.id.recycle_view);
        list.setAdapter(new MultiTypeAdapter2(getContext(), TutorialHelper.loadTutorialCategories(getContext()), (byte) 9));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DispatchRunnable3(this, (byte) 21));
    }

    // The back key leaves the tutorials as the toolbar's back button does.
    public final void dispatchEvent(int menuItem) {
        handleAction(menuItem);
    }
}
