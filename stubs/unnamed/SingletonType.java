// Stand-in for the base of a renamed library's single-instance type.
package unnamed;

public abstract class SingletonType {
}
