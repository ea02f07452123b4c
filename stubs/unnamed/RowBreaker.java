// Stand-in for a renamed library class that BottomSheetController uses.
package unnamed;

public class RowBreaker {
}
