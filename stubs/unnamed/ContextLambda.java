// Stand-in for a renamed library class that the code names ContextLambda.
package unnamed;

public class ContextLambda {
}
