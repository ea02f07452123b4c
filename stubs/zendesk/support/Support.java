// Stand-in for Zendesk Support: without an initialised SDK there is no provider store.
package zendesk.support;

public class Support {
    public static final Support INSTANCE = new Support();

    public ProviderStore provider() {
        return null;
    }
}
