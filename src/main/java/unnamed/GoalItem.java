package unnamed;

// One streak goal on offer: the day count to reach, its label and the reward text.
public class GoalItem {
    public int days;
    public String label;
    public String reward;

    public GoalItem(int days, String label, String reward) {
        this.days = days;
        this.label = label;
        this.reward = reward;
    }
}
