// Stand-in for a renamed library class that the code names Settings2.
package unnamed;

public class Settings2 {
}
