// Stand-in for a renamed library callback interface; DefaultBase2 implements it.
package unnamed;

public interface BinderInterface {
}
