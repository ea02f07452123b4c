// The app's exercise screen (shrunk name) that TutorialHelper.k (kinds 6 and 7, through ViewActionHandler's
// ExerciseCallback, which nothing constructs) closes before it shows the reports: y() closes it.
package unnamed;

public class ExerciseFragment extends BaseFragment3 {
    public boolean closed;

    public void y() {
        closed = true;
    }
}
