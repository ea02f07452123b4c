// Stand-in for a renamed library class that the code names BindingFactory.
package unnamed;

public class BindingFactory {
}
