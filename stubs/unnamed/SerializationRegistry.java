// Stand-in for a renamed library class that the code names SerializationRegistry.
package unnamed;

public class SerializationRegistry {
}
