// Stand-in for a renamed library class that the code names ReflectType.
package unnamed;

public class ReflectType {
}
