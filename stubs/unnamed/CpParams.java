// Stand-in for a renamed library class that the code names CpParams.
package unnamed;

public class CpParams {
}
