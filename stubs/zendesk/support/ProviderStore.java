// Stand-in for Zendesk Support's provider store.
package zendesk.support;

public interface ProviderStore {
    RequestProvider requestProvider();
}
