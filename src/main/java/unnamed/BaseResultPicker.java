package unnamed;

/**
 * Subclasses decide which PickOutcome a given RequestKey yields.
 */
public abstract class BaseResultPicker {
    
    public abstract PickOutcome createResult(RequestKey key);
    
}
