// The app's courses fragment, whose back press TutorialHelper.i handles: r() closes it.
package unnamed;

public class CoursesFragment extends HostFragment {
    public boolean closed;

    public void r() {
        closed = true;
    }
}
