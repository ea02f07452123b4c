// Stand-in for the renamed string helper that builds a per-item preference key (prefix followed by the id).
package unnamed;

public class PrefKeys {
    public static String forId(int id, String prefix) {
        return prefix + id;
    }
}
