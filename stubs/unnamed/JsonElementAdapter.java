// Stand-in for JsonElementAdapter (renamed library class).
package unnamed;

public class JsonElementAdapter {
}
