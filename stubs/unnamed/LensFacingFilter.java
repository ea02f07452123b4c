// Stand-in for the renamed library class LensFacingFilter, with the members that its callers use.
package unnamed;

public class LensFacingFilter {
}
