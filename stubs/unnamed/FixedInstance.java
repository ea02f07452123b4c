// Stand-in for a renamed library class that the code names FixedInstance.
package unnamed;

public class FixedInstance {
}
