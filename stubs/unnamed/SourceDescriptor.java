// Stand-in for a renamed library class that the code names SourceDescriptor.
package unnamed;

public class SourceDescriptor {
}
