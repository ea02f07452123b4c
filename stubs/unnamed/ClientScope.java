// Stand-in for a renamed Play services / Firebase internal (ClientScope); only the members the code calls.
package unnamed;

public class ClientScope {
}
