// Stand-in for a renamed library class that the code names ListPopup.
package unnamed;

public class ListPopup {
}
