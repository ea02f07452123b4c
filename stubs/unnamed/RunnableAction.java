// Stand-in for RxJava's Action (renamed): a runnable action.
package unnamed;

public interface RunnableAction extends Runnable {
}
