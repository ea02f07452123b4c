// Stand-in for a renamed library class that the code names GcmSivKey.
package unnamed;

public class GcmSivKey {
}
