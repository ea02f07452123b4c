// Stand-in for a renamed Play services / Firebase internal (WebCredential); only the members the code calls.
package unnamed;

public class WebCredential {
    public Object idToken;
    public boolean returnIdpCredential;
}
