// Stand-in for a renamed library class that the code names RestartableLambda.
package unnamed;

public class RestartableLambda {
}
