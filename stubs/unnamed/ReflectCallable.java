// Stand-in for a renamed library interface that the code names ReflectCallable.
package unnamed;

public interface ReflectCallable {
}
