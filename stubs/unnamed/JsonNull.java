// Stand-in for JsonNull (renamed library class).
package unnamed;

public class JsonNull {
}
