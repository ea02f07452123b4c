/*
 * Holds the views of one list row: the day label, the streak background, the cap and two badges.
 * It also has a helper that moves a date back to the start of its week for a chosen first weekday.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.time.LocalDate;

public final class DayViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final TextViewCustom dayText;
   public final View streakBackground;
   public final View capBg;
   public final View badgeFrozen;
   public final View badgeCurrent;

   public DayViewHolder(View itemView) {
      super(itemView);
      this.dayText = (TextViewCustom)itemView.findViewById(R.id.txtDay);
      this.streakBackground = itemView.findViewById(R.id.bgStreak);
      this.capBg = itemView.findViewById(R.id.capBg);
      this.badgeFrozen = itemView.findViewById(R.id.badgeFrozen);
      this.badgeCurrent = itemView.findViewById(R.id.badgeCurrent);
   }

   public static LocalDate startOfWeek(LocalDate date, int firstWeekDay) {
      if (firstWeekDay >= 1 && firstWeekDay <= 7) {
         int currentDayOfWeek = date.getDayOfWeek().getValue();
         // The number of days to step back is kept in 0..6 by adding 7 before the modulo. For a
         // Wednesday (3) with Sunday first (7), (3 - 7 + 7) % 7 = 3, which gives the Sunday before
         // it. A Monday with a Monday start gives 0, so the date is unchanged.
         int difference = (currentDayOfWeek - firstWeekDay + 7) % 7;
         return date.minusDays((long)difference);
      } else {
         Preconditions.illegalArgument("firstWeekDay must be between 1 and 7 (1=Monday, 7=Sunday)");
         return null;
      }
   }
}
