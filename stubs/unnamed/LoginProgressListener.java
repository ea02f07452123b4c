// Stand-in for the Facebook SDK's LoginClient.BackgroundProcessingListener: the login fragment whose progress bar shows
// while a login handler works in the background.
package unnamed;

public class LoginProgressListener {
    public final Object owner;

    public LoginProgressListener(Object owner) {
        this.owner = owner;
    }
}
