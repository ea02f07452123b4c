// Stand-in for ObjectHelpers (renamed library class).
package unnamed;

public class ObjectHelpers {
}
