// Stand-in for a renamed library's callable value (a function of its arguments) that a value holder keeps.
package unnamed;

public interface LocalValue {
    Object apply(Object[] args);
}
