/*
 * Menu page that lists two font size choices, with the stored size marked as selected, and hands
 * clicks to a FontSizeChoiceListener holding this fragment, the list and its adapter. When the
 * fragment is destroyed with changed set, it posts ProgressEvent(1) on the app event bus; each
 * resume registers an ActionTask2 callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class MoreMenuFragment3 extends MoreMenuFragment {
    /**
     * Read in onDestroy; while false, no event is posted.
     */
    public boolean changed=false;
    public ArrayList fontItems;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context mContext = getContext();
        // getContext is null when the fragment isn't attached; then no toolbar update or list
        // setup happens.
        if (mContext != null) {

            updateMoreToolbar(15);
            fontItems = buildFontItems(mContext);

            RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final OptionsAdapter mOptionsAdapter = new OptionsAdapter(15, getContext(), fontItems);
            mRecyclerView.setAdapter(mOptionsAdapter);
            mOptionsAdapter.listener = new FontSizeChoiceListener(this, mRecyclerView, mOptionsAdapter, (byte) 23);
        }
    }


    @Override
    public final void onDestroy() {
        if (changed) {
            AppEventBus.getDefault().post(new ProgressEvent(1));
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(MoreMenuFragment3.this, new ActionTask2(MoreMenuFragment3.this, (byte) 1));
    }

    /**
     * Item ids 1 and 2 match the stored font size values, so only the matching item is selected: a
     * stored 2 marks Large and leaves Normal unmarked, and any other value selects neither.
     */
    public final ArrayList buildFontItems(Context mContext) {
        ArrayList<StoreItemModel> items = new ArrayList<StoreItemModel>();
        int currentFontSize = AppPreferences.getTextFontDimension(getContext());

        items.add(new StoreItemModel(mContext.getResources().getString(R.string.more_menu_item_font_normal), 1,
                2131232271, 1 == currentFontSize));

        items.add(new StoreItemModel(mContext.getResources().getString(R.string.more_menu_item_font_large), 2,
                2131232270, 2 == currentFontSize));
        return items;
    }
}
