// Stand-in for a renamed library class that the code names HashCodeHelper.
package unnamed;

public class HashCodeHelper {
}
