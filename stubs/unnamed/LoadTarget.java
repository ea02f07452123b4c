// Stand-in for the image loader's target interface (Glide's Target) under a name of its own: the first commit's
// BaseTarget implements it; the app's loads go to ResourceTarget's subclasses.
package unnamed;

public interface LoadTarget extends LifecycleAware {
}
