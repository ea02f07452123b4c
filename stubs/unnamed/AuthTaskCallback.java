// Stand-in for the sign-in service's operation callbacks (Firebase Auth's API operation callbacks, shrunk): kind 6 ties
// an operation to the task completion source it settles; kind 4 is a sign-up's answer for the client with the
// credentials it was sent with.
package unnamed;

public final class AuthTaskCallback {
    public final byte kind;
    public final Object owner;
    public final Object source;

    public AuthTaskCallback(byte kind, Object owner, Object source, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    public AuthTaskCallback(Object client, Object credentials, byte kind) {
        this.kind = kind;
        this.owner = client;
        this.source = credentials;
    }
}
