// Stand-in for the renamed library class zf9, with the members that its callers use.
package unnamed;

public class zf9 {
}
