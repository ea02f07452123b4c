// Stand-in for a renamed Play services / Firebase internal (ServerConnection); only the members the code calls.
package unnamed;

public class ServerConnection {
}
