// Stand-in for a renamed library class that the code names AssignmentsHolder.
package unnamed;

public class AssignmentsHolder {
}
