// Stand-in for the renamed library class Source, with the members that its callers use.
package unnamed;

public interface Source {
}
