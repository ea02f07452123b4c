// Stand-in for the fragment library's strict-mode policy (FragmentStrictMode.Policy): the default policy, which flags nothing.
package unnamed;

public final class FragmentPolicy {
    public static final FragmentPolicy DEFAULT = new FragmentPolicy();
}
