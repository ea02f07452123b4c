package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Sizes the daily challenge's guess bars once the rows are laid out: row i is the games won at
 * try i + 1, its bar as wide as its share of the largest count (a zero count shows
 * no bar), with the count beside it. Runs once.
 */
public final class StatsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PerformanceAdapter adapter;
    public final LinearLayout rows;
    public final ArrayList counts;
    public final int max;

    public StatsLayoutListener(PerformanceAdapter adapter, LinearLayout rows, ArrayList counts, int max) {
        this.adapter = adapter;
        this.rows = rows;
        this.counts = counts;
        this.max = max;
    }

    @Override
    public final void onGlobalLayout() {
        rows.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < rows.getChildCount() && i < counts.size(); i++) {
            View row = rows.getChildAt(i);
            int count = (Integer) counts.get(i);
            TextView tries = row.findViewById(R.id.triesTxt);
            TextView countText = row.findViewById(R.id.countTxt);
            View bar = row.findViewById(R.id.statsBar);
            tries.setText(String.valueOf(i + 1));
            countText.setText(AppUtils.formatNumber(count, true));
            // Room for the bar: the row less the label and the count.
            int room = row.getWidth() - tries.getWidth() - countText.getWidth();
            if (max > 0 && room > 0) {
                ViewGroup.LayoutParams params = bar.getLayoutParams();
                params.width = Math.max(bar.getMinimumWidth(), room * count / max);
                bar.setLayoutParams(params);
            }
        }
    }
}
