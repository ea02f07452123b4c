// Stand-in for a renamed library internal (CheckpointData): a value that GoalCallback.onConfirm receives; no caller reads its members.
package unnamed;

public class CheckpointData {
}
