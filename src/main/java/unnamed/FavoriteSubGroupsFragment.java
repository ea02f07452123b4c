package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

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
        if (context == null || favoriteData == null) return;
        ((TextView) view.findViewById(R.id.toolbarTitleTxt)).setText(favoriteData.tag);
        bindContent();
    }

    @Override
    public void bindContent() {
        if (rootView == null || favoriteData == null) return;
        RecyclerView recycler = rootView.findViewById(R.id.topicsRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FavoriteMainAdapter(context, favoriteData.height,
                favoriteManager.loadCategories(favoriteData.height, favoriteData.label), null, null);
        recycler.setAdapter(adapter);
        setToolbarState(1);
    }
}
