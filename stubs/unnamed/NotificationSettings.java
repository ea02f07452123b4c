// Stand-in for a renamed Play services / Firebase internal (NotificationSettings); only the members the code calls.
package unnamed;

public class NotificationSettings {
}
