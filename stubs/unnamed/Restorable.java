// Stand-in for the renamed library class Restorable, with the members that its callers use.
package unnamed;

public interface Restorable {
}
