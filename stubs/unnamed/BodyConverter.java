// Stand-in for BodyConverter (renamed library class).
package unnamed;

public class BodyConverter {
}
