package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.languages.R;
import java.time.LocalDate;
import java.util.ArrayList;

// The day cells of one month of the streak calendar, whole weeks from the first day of the week.
// A cell outside the month shows no number; a streak day gets the streak background (its cap where
// the run ends), a day kept by a shield the frozen badge, and today the current badge.
public final class CalendarMonthAdapter extends RecyclerView.Adapter<DayViewHolder> {
    public static final class DayCell {
        public LocalDate date;
        public boolean inMonth;
        public boolean streak;
        public boolean frozen;
        public boolean today;
        public boolean runEnd;
    }

    public final ArrayList<DayCell> cells;
    public final int cellSize;

    public CalendarMonthAdapter(ArrayList<DayCell> cells, int cellSize) {
        this.cells = cells;
        this.cellSize = cellSize;
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.streak_calendar_day_item, parent, false);
        if (cellSize > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = cellSize;
            view.setLayoutParams(lp);
        }
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        DayCell cell = cells.get(position);
        holder.dayText.setText(cell.inMonth ? String.valueOf(cell.date.getDayOfMonth()) : "");
        holder.streakBackground.setVisibility(cell.inMonth && cell.streak ? View.VISIBLE : View.INVISIBLE);
        holder.capBg.setVisibility(cell.inMonth && cell.streak && cell.runEnd ? View.VISIBLE : View.INVISIBLE);
        holder.badgeFrozen.setVisibility(cell.inMonth && cell.frozen ? View.VISIBLE : View.GONE);
        holder.badgeCurrent.setVisibility(cell.inMonth && cell.today ? View.VISIBLE : View.GONE);
    }
}
