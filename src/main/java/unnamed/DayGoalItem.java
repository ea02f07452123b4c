package unnamed;

// The first goal offered to a new streak: a GoalItem.
public class DayGoalItem extends GoalItem {
    public DayGoalItem(int days, String label, String reward) {
        super(days, label, reward);
    }
}
