/*
 * Holds one shared, empty DefaultValues instance that is created when the class loads.
 */
package unnamed;

public abstract class Defaults4 {

    public static final DefaultValues sharedInstance = new DefaultValues() { };

}
