// Stand-in for ChannelImpl (renamed library class).
package unnamed;

public class ChannelImpl {
}
