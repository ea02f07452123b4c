// Stand-in for the renamed library base class that PlaceholderSource extends (PlaceholderSource adds nothing; nothing calls it).
package unnamed;

public class BaseSource {
}
