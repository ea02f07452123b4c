// Stand-in for ChannelOptions (renamed library class).
package unnamed;

public class ChannelOptions {
}
