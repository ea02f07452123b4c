// Stand-in for a renamed Play services / Firebase internal (CallStream); only the members the code calls.
package unnamed;

public class CallStream {
}
