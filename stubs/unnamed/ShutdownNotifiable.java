// Stand-in for a renamed library class that the code names ShutdownNotifiable.
package unnamed;

public class ShutdownNotifiable {
}
