// Stand-in for the support library activity (another name of FragmentActivity with nothing of its own).
package unnamed;

public class BaseActivity2 extends FragmentActivity {
}
