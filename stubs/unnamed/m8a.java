// Stand-in for a renamed library class that the code names m8a.
package unnamed;

public class m8a {
}
