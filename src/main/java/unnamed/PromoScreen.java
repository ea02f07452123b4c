package unnamed;

import android.view.View;

// The store courses tab's "see all" of the premium card (opens the premium discover screen) and
// its listener for subscription updates (MultiTaskHandler2 refreshes the tab through it).
public final class PromoScreen implements OnOptionClickListener {
    public final StoreCoursesTab a;

    public PromoScreen(StoreCoursesTab tab) {
        this.a = tab;
    }

    @Override
    public final boolean onOptionClick(View view) {
        a.showFirstFrame();
        return false;
    }
}
