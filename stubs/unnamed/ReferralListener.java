// Stand-in for a renamed Play services / Firebase internal (ReferralListener); only the members the code calls.
package unnamed;

public class ReferralListener {
    public ReferralManager referralManager;
    public BaseActivity activity;
    public so1 referralRef;

    public ReferralListener(ReferralManager referralManager, BaseActivity activity, so1 referralRef) {
        this.referralManager = referralManager;
        this.activity = activity;
        this.referralRef = referralRef;
    }
}
