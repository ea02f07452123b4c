// Stand-in for a renamed library internal (HighlightSet): a value that GoalCallback.onConfirm receives; no caller reads its members.
package unnamed;

public class HighlightSet {
}
