// Stand-in for ExoPlayer's Allocator as a media source is given it (merged with a shake offer's views); the members the code calls are not written yet.
package unnamed;

public class FirestoreClient {
}
