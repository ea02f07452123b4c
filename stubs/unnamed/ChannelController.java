// Stand-in for the renamed library class ChannelController, with the members that its callers use.
package unnamed;

public class ChannelController {
}
