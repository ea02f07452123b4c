// Stand-in for Zendesk Support's store of chat messages (the support chat SDK is not in the build).
package unnamed;

public interface MessageStore {
}
