// Stand-in for ChannelController (renamed library class).
package unnamed;

public class ChannelController {
}
