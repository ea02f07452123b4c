// Stand-in for the renamed library class ChannelHandle, with the members that its callers use.
package unnamed;

public class ChannelHandle {
}
