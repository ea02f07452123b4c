// Stand-in for a renamed library class that the code names AnnotatedImpl.
package unnamed;

public class AnnotatedImpl {
}
