// Stand-in for the Play services API client wrapper of a renamed callback: the client it sends requests through.
package unnamed;

public class ApiClientHolder {
    /** The Play services API such a client talks to (ML Kit's language identification). */
    public static final Object API = "mlkit:langid";

    public RequestSender apiClient;
    public android.content.Context context;
    public Object api;
    public Object options;
    public Object settings;

    public ApiClientHolder() {
    }

    public ApiClientHolder(android.content.Context context, Object api, Object options, Object settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
