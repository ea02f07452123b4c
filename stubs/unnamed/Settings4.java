// Stand-in for the renamed library class Settings4, with the members that its callers use.
package unnamed;

public class Settings4 {
}
