// The app's base activity under another shrunk name: another name of BaseAuthActivity (the base that signs users in,
// keeps analytics and hosts fragments) with nothing of its own.
package unnamed;

public class BaseActivity extends BaseAuthActivity {
}
