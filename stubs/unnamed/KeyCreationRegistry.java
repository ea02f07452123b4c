// Stand-in for a renamed library class that the code names KeyCreationRegistry.
package unnamed;

public class KeyCreationRegistry {
}
