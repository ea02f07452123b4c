// Stand-in for a renamed library class that the code names NameKey.
package unnamed;

public class NameKey {
}
