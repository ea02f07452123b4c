// Stand-in for a renamed Play services / Firebase internal (NotificationSettings); only the members the code calls.
package unnamed;

public class NotificationSettings {
    public boolean dailyGoal;
    public boolean dailyReminder;
    public String[] discountOrder;
    public boolean holidayCourse;
    public boolean holidayDiscount;
    public boolean review;
    public boolean shareApp;
    public boolean streak;
    public boolean subscriptionFree;
}
