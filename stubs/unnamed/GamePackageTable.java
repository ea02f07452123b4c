// Stand-in for the support library's drawable tint hooks (AppCompat AppCompatDrawableManager's hooks) under its
// shrunk name: which built-in drawables get which theme tint, their tint lists, and the rating bar drawables.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.norvotix.languages.R;

/**
 * Keeps drawable id lists for tinting, color-filters a mutated drawable, stacks three star
 * drawables into a rating bar, and maps four drawable ids to tint lists.
 */
public class GamePackageTable {
    public final int[] tintedIds = {R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
    public final int[] activatedIds = {R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material};
    public final int[] backgroundIds = {R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};

    public static boolean containsId(int[] ids, int id) {
        for (int each : ids) {
            if (each == id) return true;
        }
        return false;
    }

    public static void tintWithColor(Drawable drawable, int color, PorterDuff.Mode mode) {
        if (drawable == null) return;
        drawable.mutate().setColorFilter(DrawableManager.getPorterDuffColorFilter(color, mode == null ? TintUtils.DEFAULT_MODE : mode));
    }

    // A rating bar: empty stars behind, half stars for the secondary progress, full stars for the progress.
    public static Drawable createRatingDrawable(DrawableManager manager, Context context, int sizeDimen) {
        int size = context.getResources().getDimensionPixelSize(sizeDimen);
        Drawable empty = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable half = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        Drawable full = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
        for (Drawable d : new Drawable[]{empty, half, full}) d.setBounds(0, 0, size, size);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{empty, half, full});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * Only four ids get a list here; AppCompat's hooks also give lists for others, such as check
     * box drawables, which give null here.
     */
    public ColorStateList getTintListFromHelper(Context context, int id) {
        int color;
        if (id == R.drawable.abc_edit_text_material) color = R.color.abc_tint_edittext;
        else if (id == R.drawable.abc_switch_track_mtrl_alpha) color = R.color.abc_tint_switch_track;
        else if (id == R.drawable.abc_seekbar_thumb_material) color = R.color.abc_tint_seek_thumb;
        else if (id == R.drawable.abc_spinner_textfield_background_material) color = R.color.abc_tint_spinner;
        else return null;
        return ContextCompat.getColorStateList(context, color);
    }
}
