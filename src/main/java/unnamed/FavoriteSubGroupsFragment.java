package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * One level of the favourites tree below the top list: lists the groups and items stored under the
 * group it was opened for ("favoriteMainData"), with the toolbar of FavoriteBaseFragment.
 */
public class FavoriteSubGroupsFragment extends FavoriteBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorite_sub_groups_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context == null) return;
        // The review pager's page has no arguments: it is the top level (height 0) of the main list, made as
        // ActionDispatcher2 kind 6 makes a list's data (no list yet: loadCategories shows the placeholder folder).
        if (favoriteData == null) {
            favoriteData = new PatternScan();
            favoriteData.label = AppUtils.getFavoriteTableName(context, null);
        }
        ((TextView) view.findViewById(R.id.toolbarTitleTxt)).setText(favoriteData.tag);
        // The add button offers the list's add options (a group, words, phrases).
        new PressFeedbackListener(view.findViewById(R.id.addBtn), true).setReleaseHandler(new TaggedDelegate2(this, (byte) 6));
        bindContent();
    }

    @Override
    public void bindContent() {
        if (rootView == null || favoriteData == null) return;
        RecyclerView recycler = rootView.findViewById(R.id.topicsRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<PatternScan> rows = favoriteManager.loadCategories(favoriteData.height, favoriteData.label);
        // The top level also lists the root folders of the course's other lists (addItem makes one a top folder).
        if (favoriteData.height == 0) {
            for (FavoriteEntry list : AppUtils.getFavorites(context)) {
                if (!list.name.equals(favoriteData.label)) rows.addAll(favoriteManager.loadCategories(0, list.name));
            }
        }
        // The rows are the list's entries, which a finished move reloads (GenericDispatcher.resetBoard).
        favoriteData.replaceEntries(rows);
        adapter = new FavoriteMainAdapter(context, favoriteData.height, favoriteData.entries, new CallbackAdapter(this), null);
        // The list's StreamCallback: a selection's count opens the bottom bar, a changed list refreshes the add button.
        adapter.callback = new ActionDispatcher4(new MultiActionHandler2(this, (byte) 0), (byte) 0);
        recycler.setAdapter(adapter);
        setToolbarState(1);
    }
}
