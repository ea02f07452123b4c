// Stand-in for a renamed Play services / Firebase internal (EmptyProvider); only the members the code calls.
package unnamed;

public class EmptyProvider {
}
