// Stand-in for a renamed library class that the code names SolverSystem.
package unnamed;

public class SolverSystem {
}
