// Stand-in for the options base of a Play services API client; the default options carry nothing.
package unnamed;

public class ApiOptions {
    public static final DefaultConfig DEFAULT = new DefaultConfig();
}
