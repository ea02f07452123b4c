package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The rules button of the performance card's letters/rules switch: the rules title turns bold,
 * the letters title normal, and the moving line slides over to the rules side (weight 1). The
 * letters button moves it back.
 */
public final class RulesTabHandler implements OnOptionClickListener {
    public final PerformanceAdapter owner;
    public final TextView lettersTitle;
    public final TextView rulesTitle;
    public final LinearLayout movingLine;
    public final ProgressViewHolder holder;

    public RulesTabHandler(PerformanceAdapter owner, TextView lettersTitle, TextView rulesTitle, LinearLayout movingLine, ProgressViewHolder holder) {
        this.owner = owner;
        this.lettersTitle = lettersTitle;
        this.rulesTitle = rulesTitle;
        this.movingLine = movingLine;
        this.holder = holder;
    }

    @Override
    public final boolean onOptionClick(View view) {
        this.lettersTitle.setTypeface(Typeface.DEFAULT);
        this.rulesTitle.setTypeface(Typeface.DEFAULT_BOLD);
        float weight = ((LinearLayout.LayoutParams) this.movingLine.getLayoutParams()).weight;
        if (weight != 1.0f) {
            PerformanceAdapter.animateWeight(this.movingLine, weight, 1.0f);
        }
        // The card's pager shows the rules page, whose selection the circle follows (SelectionAnimator).
        this.holder.tabPager.setCurrentItem(((GamesPagerAdapter) this.holder.tabPager.getAdapter()).items.indexOf(1));
        return false;
    }
}
