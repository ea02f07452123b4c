/*
 * A referral request's success callback, whose onSuccess does nothing.
 */
package unnamed;

public class ReferralResultListener {
    public void onSuccess() {
    }
}
