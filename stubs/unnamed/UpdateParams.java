// Stand-in for the subscription update parameters of the Play billing library's purchase flow.
package unnamed;

public final class UpdateParams {
    public boolean enabled;
    public String purchaseToken;
}
