/*
 * Adjusts one view from two callbacks: a loaded page makes it visible, and new insets set its
 * bottom padding. Errors are ignored.
 */
package unnamed;

import android.view.View;

import org.json.JSONArray;

public final class ViewPaddingController implements PurchaseHistoryCallback, InsetsListener {

  public final View view;

  public ViewPaddingController(View view) {
    this.view = view;
  }

  @Override
  public final void onError(int action, String slotId) {}

  @Override
  public final void onPageLoaded(boolean fromCache, long copyTokenMs, JSONArray flags) {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public final void applyInsets(InsetsFactory config) {
    View view = this.view;
    // A null view skips the padding update.
    if (view != null) {
      // Only the bottom padding changes, to config.bottom, and start, top and end keep their
      // values: padding 8,8,8,8 with a bottom inset of 24 becomes 8,8,8,24.
      view.setPadding(
          view.getPaddingStart(),
          view.getPaddingTop(),
          view.getPaddingEnd(),
          config.bottom);
    }
  }
}
