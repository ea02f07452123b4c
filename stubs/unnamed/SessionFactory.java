// Stand-in for the renamed library class SessionFactory, with the members that its callers use.
package unnamed;

public interface SessionFactory {
}
