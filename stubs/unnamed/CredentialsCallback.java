// Stand-in for a renamed Play services / Firebase internal (CredentialsCallback); only the members the code calls.
package unnamed;

public class CredentialsCallback {
    public void fail(OperationStatus a0) {
    }
    public void finishWith(CallStream a0) {
    }
    public boolean applied;
    public Object callSettings;
    public Object context;
    public HeaderMetadata headers;
    public Object method;
    public Object tracers;
    public Object transport;
}
