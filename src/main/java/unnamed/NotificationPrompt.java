package unnamed;

/**
 * The streak goal screen's prompt to turn notifications on (MultiTypeHandler.openNotificationSettings): the screen it
 * belongs to, and whether the "StreakGoal" channel's settings open (the channel is blocked) or the app's.
 */
public final class NotificationPrompt {
    public final StreakGoalFragment host;
    public final boolean useChannel;

    public NotificationPrompt(StreakGoalFragment host, boolean useChannel) {
        this.host = host;
        this.useChannel = useChannel;
    }
}
