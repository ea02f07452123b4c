// Stand-in for a renamed library class that the code names WebDialogException.
package unnamed;

public class WebDialogException {
}
