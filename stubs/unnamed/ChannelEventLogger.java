// Stand-in for the renamed library class ChannelEventLogger, with the members that its callers use.
package unnamed;

public class ChannelEventLogger {
}
