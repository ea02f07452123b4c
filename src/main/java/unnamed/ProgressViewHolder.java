package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.norvotix.languages.R;

// The progress card of the statistics list: the locked cover, the tabs and their pages, the
// divider and the expand button.
public class ProgressViewHolder extends SelectorHolder {
    public View lockedArea;
    public ViewPager2 tabPager;
    public LinearLayout tabContainer;
    public View divider;
    public ImageView expandBtn;
    // The view whose height follows the shown tab page (the pager).
    public View contentView;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        lockedArea = itemView.findViewById(R.id.progressLockedArea);
        tabPager = itemView.findViewById(R.id.progressTabPager);
        contentView = tabPager;
        tabContainer = itemView.findViewById(R.id.progressTabContainer);
        divider = itemView.findViewById(R.id.progressDivider);
        expandBtn = itemView.findViewById(R.id.progressExpandBtn);
        detailsView = itemView.findViewById(R.id.progressDetails);
        selector = itemView.findViewById(R.id.progressSelector);
    }
}
