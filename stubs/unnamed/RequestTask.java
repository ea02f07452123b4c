// Stand-in for a renamed Play services / Firebase internal (RequestTask); only the members the code calls.
package unnamed;

public class RequestTask {
    public void deliverResult() {
    }
    public void setFailure(Status a0) {
    }
    public Object appProvider;
    public ResultCallback3 callback;
    public boolean completed;
    public Object credential;
    public Object details;
    public byte kind;
    public Object listResult;
    public Object mfaCredential;
    public Object secondaryCallback;
    public Object token;
    public Object user;
    // TODO class Status
    // TODO class Status
}
