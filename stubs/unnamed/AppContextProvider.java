// Stand-in for the Facebook SDK global state under another shrunk name (see SdkContext).
package unnamed;

public class AppContextProvider extends SdkContext {
}
