// Stand-in for the sign-in library's service interface version that its binder calls carry.
package unnamed;

public final class ServiceIds {
    public static int version = 1;
}
