// Stand-in for RequestEventListener (renamed library class).
package unnamed;

public class RequestEventListener {
}
