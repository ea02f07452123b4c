package unnamed;

// The daily goal levels as settings keep them (UserSettings.go): level 1 to 4 are 5, 10, 15 and
// 20 minutes a day (RemoteConfigReader.getDailyGoalMinutes).
public final class Languages {
    public static final int DAILY_GOAL_5 = 1;
    public static final int DAILY_GOAL_10 = 2;
    public static final int DAILY_GOAL_15 = 3;
    public static final int DAILY_GOAL_20 = 4;
}
