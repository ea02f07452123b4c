// Stand-in for a renamed Play services internal (SigninUtils): the Play services version that the client needs.
package unnamed;

public class SigninUtils {
    public static final int requiredVersion = ClientConstants.VERSION;
}
