// Stand-in for a renamed library class that the code names CursorState.
package unnamed;

public class CursorState {
}
