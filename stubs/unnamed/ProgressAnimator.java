// Stand-in for a renamed library class that the code names ProgressAnimator.
package unnamed;

public class ProgressAnimator {
}
