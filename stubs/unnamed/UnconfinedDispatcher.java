// Stand-in for a renamed Play services / Firebase internal (UnconfinedDispatcher); only the members the code calls.
package unnamed;

public class UnconfinedDispatcher {
}
