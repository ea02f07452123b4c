// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class StepCallback {
    public Object step;
}
