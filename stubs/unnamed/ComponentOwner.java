// Stand-in for a renamed library owner interface (the object a component belongs to).
package unnamed;

public interface ComponentOwner {
}
