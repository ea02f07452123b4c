// Stand-in for Play Core's InstallException: a failed in-app update call with its error code
// (-9 API not available, -4 already consumed, -6 no intent).
package unnamed;

public class InstallException extends Exception {

    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
