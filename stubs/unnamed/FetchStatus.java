// Stand-in for a renamed Play services / Firebase internal (FetchStatus); only the members the code calls.
package unnamed;

// The status of a flag configuration load: its status code (17 and 18 skip the flag store) and
// whether an empty label clears the flags.
public class FetchStatus {
    public boolean clearIfEmpty;
    public int code;
}
