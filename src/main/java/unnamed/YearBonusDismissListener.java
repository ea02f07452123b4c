package unnamed;

import com.norvotix.activities.MainActivity;

public class YearBonusDismissListener {
    public YearBonusDismissListener(PromoDialogManager p0, MainActivity p1) {
    }
}
