// Stand-in for a renamed Play services / Firebase internal (CallBuilder); only the members the code calls.
package unnamed;

public class CallBuilder {
}
