// Stand-in for the error an App Check token result carries when no real token could be had.
package unnamed;

public class AppCheckFailure extends Exception {
    public AppCheckFailure(String message) {
        super(message);
    }
}
