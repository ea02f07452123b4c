// Stand-in for a renamed library class that the code names Storage.
package unnamed;

public class Storage {
}
