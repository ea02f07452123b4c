// The app's practice screen (shrunk name) that TutorialHelper.k (kinds 6 and 7, through ViewActionHandler's
// PracticeCallback, which nothing constructs) closes before it shows the reports: y() closes it.
package unnamed;

public class PracticeFragment extends BaseFragment3 {
    public boolean closed;

    public void y() {
        closed = true;
    }
}
