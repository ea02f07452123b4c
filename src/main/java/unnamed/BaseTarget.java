package unnamed;

/**
 * Abstract base for image load targets.
 */
public abstract class BaseTarget implements LoadTarget, LifecycleAware {}
