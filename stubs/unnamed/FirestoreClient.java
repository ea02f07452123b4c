// Stand-in for ExoPlayer's Allocator as a media source is given it (merged with a shake offer's views): the shake
// offer's animation view, its fragment and the container the offer is shown in, as ShakeAnimListener reads them.
package unnamed;

public class FirestoreClient {
    public Object view;
    public Object fragment;
    public Object container;
}
