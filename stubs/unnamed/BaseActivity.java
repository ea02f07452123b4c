// Stand-in for the support library fragment activity (another name of BaseActivity2 with nothing of its own).
package unnamed;

public class BaseActivity extends BaseActivity2 {
}
