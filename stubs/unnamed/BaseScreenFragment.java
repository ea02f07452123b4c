// Stand-in for the support library fragment (another name of AppFragment with nothing of its own).
package unnamed;

public abstract class BaseScreenFragment extends AppFragment {
}
