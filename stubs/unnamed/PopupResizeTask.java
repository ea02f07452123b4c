// Stand-in for a renamed library class that the code names PopupResizeTask.
package unnamed;

public class PopupResizeTask {
}
