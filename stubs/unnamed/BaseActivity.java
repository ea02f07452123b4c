// Stand-in for the support library fragment activity (another name of FragmentActivity with nothing of its own).
package unnamed;

public class BaseActivity extends FragmentActivity {
}
