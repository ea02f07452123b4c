// Stand-in for a renamed library class that the code names BasePreference.
package unnamed;

public class BasePreference {
}
