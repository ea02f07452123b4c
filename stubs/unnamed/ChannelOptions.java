// Stand-in for the renamed library class ChannelOptions, with the members that its callers use.
package unnamed;

public class ChannelOptions {
}
