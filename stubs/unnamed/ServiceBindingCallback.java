// Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks: told the result of binding to the service.
package unnamed;

public interface ServiceBindingCallback {
    void onComplete(ConnectionResult connectionResult);
}
