// Stand-in for a renamed library class that DialogController uses.
package unnamed;

public class SignInPromptClickListener {
    public SignInPromptClickListener(DialogController p0, byte p1) {
    }
}
