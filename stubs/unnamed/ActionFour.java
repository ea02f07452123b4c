// Stand-in for one of the four message actions of the tab animator (handler message 4).
package unnamed;

public interface ActionFour extends Runnable {
}
