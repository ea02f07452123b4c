// Stand-in for a renamed Play services / Firebase internal (SignInClientCache); only the members the code calls.
package unnamed;

public class SignInClientCache {
    // As Play services' API clients: every client made in this process (none here, without Play services).
    public static final java.util.Set instances = java.util.Collections.newSetFromMap(new java.util.WeakHashMap());
}
