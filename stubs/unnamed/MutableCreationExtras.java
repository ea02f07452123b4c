// Stand-in for a renamed Play services / Firebase internal (MutableCreationExtras); only the members the code calls.
package unnamed;

public class MutableCreationExtras {
}
