// Stand-in for the support library fragment activity (another name of m13 with nothing of its own).
package unnamed;

public class CompatActivity extends m13 {
}
