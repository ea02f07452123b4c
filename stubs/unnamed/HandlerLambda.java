// Stand-in for a renamed library class that the code names HandlerLambda.
package unnamed;

public class HandlerLambda {
}
