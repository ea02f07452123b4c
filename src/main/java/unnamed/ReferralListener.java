// The app's referral link listener (ReferralManager) under its shrunk name: the manager, the activity and the
// referral reference.
package unnamed;

public class ReferralListener {
    public ReferralManager referralManager;
    public BaseActivity activity;
    public DatabaseReference referralRef;

    public ReferralListener(ReferralManager referralManager, BaseActivity activity, DatabaseReference referralRef) {
        this.referralManager = referralManager;
        this.activity = activity;
        this.referralRef = referralRef;
    }
}
