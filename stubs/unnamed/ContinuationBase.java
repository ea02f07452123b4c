// Stand-in for a renamed library class that the code names ContinuationBase.
package unnamed;

public class ContinuationBase {
}
