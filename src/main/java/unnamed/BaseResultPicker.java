package unnamed;

/**
 * Subclasses decide which ConnectivityStatus a given RequestKey yields.
 */
public abstract class BaseResultPicker {
    
    public abstract ConnectivityStatus createResult(RequestKey key);
    
}
