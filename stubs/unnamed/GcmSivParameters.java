// Stand-in for a renamed library class that the code names GcmSivParameters.
package unnamed;

public class GcmSivParameters {
}
