// Stand-in for a renamed library callback (ViewActionHandler's setEnabled reads it): it holds the fragment whose
// context a shared value is attached to.
package unnamed;

public class ExerciseCallback {
    public BaseFragment3 fragment;

    public ExerciseCallback(BaseFragment3 fragment) {
        this.fragment = fragment;
    }
}
