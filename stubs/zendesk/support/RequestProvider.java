// Stand-in for Zendesk Support's request provider: the user's support requests.
package zendesk.support;

public interface RequestProvider {
    void getUpdatesForDevice(UpdatesListener callback);

    void markRequestAsRead(String requestId, int commentCount);

    // The callback of getUpdatesForDevice (the SDK's ZendeskCallback of RequestUpdates).
    interface UpdatesListener {
        void onSuccess(RequestUpdates updates);
    }
}
