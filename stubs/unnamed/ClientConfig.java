// Stand-in for a renamed Play services / Firebase internal (ClientConfig); only the members the code calls.
package unnamed;

public class ClientConfig {
}
