// Stand-in for BaseLoader (renamed library class).
package unnamed;

public class BaseLoader {
}
