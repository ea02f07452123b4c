// Stand-in for a renamed library callback interface; ExecutorTask implements it.
package unnamed;

public interface Function0 {
    Object invoke();
}
