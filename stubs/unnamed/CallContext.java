// Stand-in for a renamed Play services / Firebase internal (CallContext); only the members the code calls.
package unnamed;

public class CallContext {
}
