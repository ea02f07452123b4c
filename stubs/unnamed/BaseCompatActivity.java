// Stand-in for the support library fragment activity (another name of CompatActivity with nothing of its own).
package unnamed;

public class BaseCompatActivity extends CompatActivity {
}
