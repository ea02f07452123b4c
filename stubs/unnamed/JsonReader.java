// Stand-in for JsonReader (renamed library class).
package unnamed;

public class JsonReader {
}
