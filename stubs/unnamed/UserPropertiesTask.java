// Stand-in for a renamed Play services / Firebase internal (UserPropertiesTask); only the members the code calls.
package unnamed;

public class UserPropertiesTask {
}
