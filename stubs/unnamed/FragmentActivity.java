// Stand-in for the support library fragment activity (another name of BaseCompatActivity with nothing of its own).
package unnamed;

public class FragmentActivity extends BaseCompatActivity {
}
