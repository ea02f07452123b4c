// Stand-in for the listener a handler holder keeps for its handler; nothing is called through it.
package unnamed;

public interface HandlerListener {
}
