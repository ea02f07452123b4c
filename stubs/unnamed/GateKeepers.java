// Stand-in for a renamed Play services / Firebase internal (GateKeepers); only the members the code calls.
package unnamed;

public class GateKeepers {
}
