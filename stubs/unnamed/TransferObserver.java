// Stand-in for ExoPlayer's TransferListener: told of a source's data transfers; a source is prepared with one.
package unnamed;

public interface TransferObserver {
}
