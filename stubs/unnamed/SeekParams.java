// Stand-in for the back gesture's event (BackEventCompat, renamed) as a seeking fragment effect reads it: how far the
// gesture has gone, from 0 to 1.
package unnamed;

public class SeekParams {
    public float progress;
}
