// Stand-in for a renamed library class that the code names KeyData.
package unnamed;

public class KeyData {
}
