/*
 * Holds the child views of one level row, each looked up by id once when the holder is built, so
 * binding the row to a level reuses them instead of searching the row's view tree again. Several
 * fields are second names for one view, so a change made through either name shows on the same
 * widget.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The views of one level row of a group's level list (levels_in_group_list_item_layoyt).
 * toggle is the row's check box, and iconView/progressView are the row's main and done icons
 * under the names some callers use.
 */
public final class ItemViews extends RecyclerView.ViewHolder {
    public final View cardView;
    public final View checkView;
    public final LinearLayout layout;
    public final View progressLayout;
    public final View statusLayout;
    public final TextViewCustom titleView;
    public final TextViewCustom subtitleView;
    public final ImageView paddingView;
    public final ImageView iconView;
    /**
     * The lock icon; levelImage is the same view under a second name.
     */
    public final ImageView icon;
    public final ImageView levelImage;
    public final ImageView currentImage;
    public final ImageView doneImage;
    public final ImageView progressView;
    public final CheckBox checkBox;
    public final CheckBox toggle;
    public final ProgressBar levelProgress;
    public final ProgressBar progressFirst;
    public final ProgressBar progressSecond;
    public final ProgressBar progressThird;

    /**
     * Each lookup searches only this row's view, and a layout without one of these ids leaves that
     * field null, since findViewById returns null when nothing matches.
     */
    public ItemViews(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.level_item_card);
        checkView = itemView.findViewById(R.id.level_item_check_ring);
        layout = itemView.findViewById(R.id.level_item_layout);
        progressLayout = itemView.findViewById(R.id.level_item_progress_layout);
        statusLayout = itemView.findViewById(R.id.level_item_status_layout);
        titleView = itemView.findViewById(R.id.level_item_title);
        subtitleView = itemView.findViewById(R.id.level_item_subtitle);
        paddingView = itemView.findViewById(R.id.level_item_main_icon);
        // iconView and paddingView are one ImageView, the row's main icon.
        iconView = paddingView;
        icon = itemView.findViewById(R.id.level_item_lock_icon);
        // Assigned from icon, not looked up again, so both fields stay the same lock icon.
        levelImage = icon;
        currentImage = itemView.findViewById(R.id.level_item_current_icon);
        doneImage = itemView.findViewById(R.id.level_item_done_icon);
        // progressView is the done icon itself, not a progress bar.
        progressView = doneImage;
        checkBox = itemView.findViewById(R.id.level_item_checkbox);
        // toggle and checkBox are one CheckBox, so a listener or checked state set through either
        // name applies to both.
        toggle = checkBox;
        levelProgress = itemView.findViewById(R.id.level_item_progress);
        // These three bars are separate views from levelProgress, each with its own id.
        progressFirst = itemView.findViewById(R.id.level_item_progress_first);
        progressSecond = itemView.findViewById(R.id.level_item_progress_second);
        progressThird = itemView.findViewById(R.id.level_item_progress_third);
    }
}
