package unnamed;

public class UserLevelsListener {
    public UserLevelsListener(PromoDialogManager p0) {
    }
}
