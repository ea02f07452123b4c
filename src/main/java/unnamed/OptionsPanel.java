package unnamed;

import android.content.Context;

/**
 * Dialog state; header and footer show unless these flags are cleared.
 */
public final class OptionsPanel extends BaseDialog {

    public boolean showHeader = true;
    public boolean showFooter = true;
    public CourseItemUpdater listener;
    /** Whether the item may be added to favourites, and whether it is saved already. */
    public boolean canAddFavorite;
    public boolean isSavedTable;

    public final Context context;

    public OptionsPanel(Context context) {
        this.context = context;
    }
}
