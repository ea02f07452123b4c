// Stand-in for the renamed library class Marshaller, with the members that its callers use.
package unnamed;

public interface Marshaller {
}
