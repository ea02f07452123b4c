// Stand-in for a renamed Play services / Firebase internal (LimitedDispatcher); only the members the code calls.
package unnamed;

public class LimitedDispatcher {
}
