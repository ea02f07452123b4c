/*
 * Shows the appearance section of the more menu as a four-row settings list. It inflates a layout
 * and fills a RecyclerView with font, icon, animation and sound rows. It then sets the toolbar and
 * logs a screen_view event. A reset callback is registered each time the fragment resumes.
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MoreMenuFragment4 extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.more_menu_parent_layout, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume rather than once, so the callback is in place after each
        // return to the fragment.
        FragmentHelper.registerCallback(this, new ResetRunnable2(this, (byte) 10));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context the whole setup is skipped, including the toolbar update and the
        // analytics event.
        if(this.getContext() == null) {
            return;
        }
        ArrayList data = new ArrayList();
        String fontName = this.getResources().getString(R.string.more_menu_item_font);
        // The font row's icon depends on whether the stored text font dimension equals 2.
        data.add(new StoreItemModel(0xF, 1, (AppPreferences.getTextFontDimension(this.getContext()) == 2 ? 2131232270 : 2131232271), fontName));
        String iconName = this.getResources().getString(R.string.m_m_i_t);
        data.add(new StoreItemModel(37, 1, 2131232272, iconName));
        String animationsName = this.getResources().getString(R.string.more_menu_item_app_animations);
        String animationsDescription = this.getResources().getString(R.string.more_menu_item_app_animations_description);
        boolean animationsEnabled = AppPreferences.areAnimationsEnabled(this.getContext());
        data.add(new StoreItemModel(25, 2131232290, animationsName, animationsDescription, animationsEnabled));
        String soundsName = this.getResources().getString(R.string.more_menu_item_sound);
        String soundsDescription = this.getResources().getString(R.string.more_menu_item_sound2);
        // The sound toggle is on only when the settings' sm field is exactly 1.
        boolean soundEnable = AppPreferences.getSettings(getActivity()).sm == 1;
        data.add(new StoreItemModel(28, 2131231889, soundsName, soundsDescription, soundEnable));
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycle_view);
        if(recyclerView != null) {
            this.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            // Layout is suppressed on the list, so the fixed four rows are laid out without
            // further layout passes.
            recyclerView.suppressLayout(true);
            Context ctx = this.getContext();
            OptionsAdapter adapter = new OptionsAdapter(27, ctx, data);
            recyclerView.setAdapter(adapter);
            // The click listener is attached after the adapter is set on the list.
            adapter.listener = new TaggedDelegate5(this, (byte) 10);
        }

        // Toolbar and analytics use the same section code 27 as the adapter.
        this.updateMoreToolbar(27);
        Analytics.logEvent("screen_name", "screen_more_appearance", FirebaseAnalytics.getInstance(this.getActivity()), "screen_view");
    }
}
