// Stand-in for a renamed library interface that the code names LogIdentified.
package unnamed;

public interface LogIdentified {
}
