// Stand-in for an ad SDK's full-screen ad dialog: closing it records why (3 is the user's close button).
package unnamed;

public class AdDialog {
    public int closeReason = -1;

    public void closeWith(int reason) {
        closeReason = reason;
    }
}
