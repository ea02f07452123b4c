// Stand-in for a renamed library owner of a synchronized cache map (ActionHolder2 kind 7); nothing reads its members.
package unnamed;

public class CacheOwner {
}
