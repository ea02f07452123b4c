// Stand-in for Glide's model loader factory: builds a loader from the registry call.
package unnamed;

public interface ResourceLoaderFactory {
    ResourceLoader buildHandler(ScheduledCall call);
}
