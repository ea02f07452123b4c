// Stand-in for a renamed marker interface shared by several merged classes.
package unnamed;

public interface Fragmentable {
}
