// Stand-in for ResolvedAddresses (renamed library class).
package unnamed;

public class ResolvedAddresses {
}
