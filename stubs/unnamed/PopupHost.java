// Stand-in for a renamed library class that the code names PopupHost.
package unnamed;

public class PopupHost {
}
