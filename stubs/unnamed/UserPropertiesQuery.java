// Stand-in for a renamed Play services / Firebase internal (UserPropertiesQuery); only the members the code calls.
package unnamed;

public class UserPropertiesQuery {
}
