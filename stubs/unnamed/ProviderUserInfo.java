// Stand-in for a renamed library class that the code names ProviderUserInfo.
package unnamed;

public class ProviderUserInfo {
}
