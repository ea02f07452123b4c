// Stand-in for a renamed library class that the code names StackGetter.
package unnamed;

public class StackGetter {
}
