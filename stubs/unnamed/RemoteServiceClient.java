// Stand-in for a renamed Play services / Firebase internal (RemoteServiceClient); only the members the code calls.
package unnamed;

public class RemoteServiceClient {
}
