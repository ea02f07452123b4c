// Stand-in for the renamed shared default factory of the component library.
package unnamed;

public class DefaultFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
