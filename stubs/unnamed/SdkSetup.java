// Stand-in for the Facebook SDK's start-up call (sdkInitialize): here it reads the SDK's settings once.
package unnamed;

public final class SdkSetup {
    public static void init() {
        AppConfig.initialize();
    }
}
