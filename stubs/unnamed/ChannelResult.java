// Stand-in for kotlinx.coroutines' channel result (renamed): the base of the failed and closed results that a
// channel's receive hands out.
package unnamed;

public class ChannelResult {
}
