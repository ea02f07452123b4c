// Stand-in for a renamed library class that the code names Settings3.
package unnamed;

public class Settings3 {
}
