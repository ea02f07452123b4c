// Stand-in for a renamed library class that the code names VersionedNameBuilder.
package unnamed;

public class VersionedNameBuilder {
}
