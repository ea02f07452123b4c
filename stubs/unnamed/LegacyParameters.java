// Stand-in for a renamed library class that the code names LegacyParameters.
package unnamed;

public class LegacyParameters {
}
