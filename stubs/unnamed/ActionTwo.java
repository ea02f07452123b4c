// Stand-in for one of the four message actions of the tab animator (handler message 2).
package unnamed;

public interface ActionTwo extends Runnable {
}
