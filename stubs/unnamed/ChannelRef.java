// Stand-in for a renamed library class that the code names ChannelRef.
package unnamed;

public class ChannelRef {
}
