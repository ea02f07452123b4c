// Stand-in for the renamed library class sr7, with the members that its callers use.
package unnamed;

public class sr7 {
}
