// Stand-in for a renamed library class that the code names TransferListener.
package unnamed;

public class TransferListener {
}
