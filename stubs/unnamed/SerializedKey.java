// Stand-in for a renamed library internal (SerializedKey); only the members the code calls.
package unnamed;

public class SerializedKey {
}
