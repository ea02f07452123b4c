// Stand-in for the support library fragment activity (another name of HostActivity with nothing of its own).
package unnamed;

public class CompatActivity extends HostActivity {
}
