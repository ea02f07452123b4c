// Stand-in for ChannelEventLogger (renamed library class).
package unnamed;

public class ChannelEventLogger {
}
