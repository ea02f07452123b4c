// Stand-in for the support library fragment activity (another name of BaseCompatActivity that adds only its fragment controller).
package unnamed;

public class FragmentActivity extends BaseCompatActivity {
    // The fragment controller under its renamed field.
    public final FragmentController mFragments = new FragmentController(this);
}
