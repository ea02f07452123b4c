// Stand-in for the sign-in service's configuration (Firebase Auth's API client and key) under its shrunk name.
package unnamed;

public class AuthConfig {
    public Object client;
    public Object apiKey;
}
