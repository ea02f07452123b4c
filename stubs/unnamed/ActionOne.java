// Stand-in for one of the four message actions of the tab animator (handler message 1).
package unnamed;

public interface ActionOne extends Runnable {
}
