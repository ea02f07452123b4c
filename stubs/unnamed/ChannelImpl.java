// Stand-in for the renamed library class ChannelImpl, with the members that its callers use.
package unnamed;

public class ChannelImpl {
}
