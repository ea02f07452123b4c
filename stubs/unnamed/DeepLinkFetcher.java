// Stand-in for a renamed Play services / Firebase internal (DeepLinkFetcher); only the members the code calls.
package unnamed;

public class DeepLinkFetcher {
}
