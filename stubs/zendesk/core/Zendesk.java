// Stand-in for the Zendesk SDK's entry point: the support service can't be had here, so the SDK
// is never initialised and support screens stay closed.
package zendesk.core;

public class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    public boolean isInitialized() {
        return false;
    }
}
