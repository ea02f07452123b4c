package unnamed;

import com.norvotix.activities.MainActivity;

public class YearBonusListener {
    public YearBonusListener(PromoDialogManager p0, MainActivity p1) {
    }
}
