package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The letters button of the performance card's letters/rules switch: the letters title turns
 * bold, the rules title normal, and the moving line slides back to the letters side (weight 0).
 * RulesTabHandler is the rules button.
 */
public final class LettersTabHandler implements OnOptionClickListener {
    public final PerformanceAdapter owner;
    public final TextView lettersTitle;
    public final TextView rulesTitle;
    public final LinearLayout movingLine;
    public final ProgressViewHolder holder;

    public LettersTabHandler(PerformanceAdapter owner, TextView lettersTitle, TextView rulesTitle, LinearLayout movingLine, ProgressViewHolder holder) {
        this.owner = owner;
        this.lettersTitle = lettersTitle;
        this.rulesTitle = rulesTitle;
        this.movingLine = movingLine;
        this.holder = holder;
    }

    @Override
    public final boolean onOptionClick(View view) {
        this.lettersTitle.setTypeface(Typeface.DEFAULT_BOLD);
        this.rulesTitle.setTypeface(Typeface.DEFAULT);
        float weight = ((LinearLayout.LayoutParams) this.movingLine.getLayoutParams()).weight;
        if (weight != 0.0f) {
            PerformanceAdapter.animateWeight(this.movingLine, weight, 0.0f);
        }
        // The card's pager shows the letters page, whose selection the circle follows (SelectionAnimator).
        this.holder.tabPager.setCurrentItem(((GamesPagerAdapter) this.holder.tabPager.getAdapter()).items.indexOf(0));
        return false;
    }
}
