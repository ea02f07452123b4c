// Stand-in for a renamed Play services / Firebase internal (FetchStatus); only the members the code calls.
package unnamed;

public class FetchStatus {
    public Object clearIfEmpty;
    public Object code;
}
