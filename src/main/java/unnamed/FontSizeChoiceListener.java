package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text size list of the more menu (MoreMenuFragment3): the option is the chosen row's type
 * (1 normal, 2 large). The size is stored where AppPreferences.getTextFontDimension reads it, the
 * list marks the chosen row, and the screen posts its change when it closes.
 */
public final class FontSizeChoiceListener implements OptionsItemListener {
    public final MoreMenuFragment3 fragment;
    public final RecyclerView recyclerView;
    public final OptionsAdapter adapter;
    public final byte kind;

    public FontSizeChoiceListener(MoreMenuFragment3 fragment, RecyclerView recyclerView, OptionsAdapter adapter, byte kind) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(int option) {
        Context context = fragment.getContext();
        if (context == null || option == AppPreferences.getTextFontDimension(context)) return;
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putInt("text_font_dimension", option).apply();
        }
        for (Object item : adapter.items) {
            ((StoreItemModel) item).selected = ((StoreItemModel) item).type == option;
        }
        adapter.notifyDataSetChanged();
        fragment.changed = true;
    }
}
