// Stand-in for a renamed library internal (AuthTaskBase); only the members the code calls.
package unnamed;

public class AuthTaskBase {
    // Runs the sign-in request: with no identity server reachable, it fails.
    public com.google.android.gms.tasks.Task execute(String recaptchaToken) {
        return com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("The identity server is not reachable"));
    }

    // As a stack trace's line printer: prints one line.
    public void printLine(String line) {
    }
}
