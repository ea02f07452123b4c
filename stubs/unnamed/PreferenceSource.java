// Stand-in for a renamed library class that the code names PreferenceSource.
package unnamed;

public class PreferenceSource {
}
