// Stand-in for the media player's renamed decoder input buffer: its flags and its sample time in microseconds.
package unnamed;

public class lp {
    public int b;
    public long B;
}
