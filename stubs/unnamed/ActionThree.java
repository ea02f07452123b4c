// Stand-in for one of the four message actions of the tab animator (handler message 3).
package unnamed;

public interface ActionThree extends Runnable {
}
