// Stand-in for a renamed library class that the code names ProgressCircleView.
package unnamed;

public class ProgressCircleView {
}
