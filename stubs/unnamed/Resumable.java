// Stand-in for the renamed library class Resumable, with the members that its callers use.
package unnamed;

public interface Resumable {
}
