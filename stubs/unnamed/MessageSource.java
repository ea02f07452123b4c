// Stand-in for the RPC library's producer of received messages; its members are not called here.
package unnamed;

public interface MessageSource {
}
