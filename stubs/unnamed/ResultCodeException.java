// Stand-in for Play services' repairable exception (GooglePlayServicesRepairableException): the connection status
// code that the user can repair.
package unnamed;

public class ResultCodeException extends Exception {
    public final int value;

    public ResultCodeException(int value) {
        this.value = value;
    }
}
