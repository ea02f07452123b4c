// Stand-in for the support library fragment activity (another name of BaseActivity with nothing of its own).
package unnamed;

public class BaseActivity2 extends BaseActivity {
}
