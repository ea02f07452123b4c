/*
 * Redeclares the Material app bar offset callback, which receives the layout and its vertical
 * offset.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarOffsetListener extends AppBarLayout.OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
}
