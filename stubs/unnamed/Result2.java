// Stand-in for the renamed library class Result2, with the members that its callers use.
package unnamed;

public class Result2 {
}
