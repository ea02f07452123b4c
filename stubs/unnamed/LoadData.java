// Stand-in for a renamed library class that the code names LoadData.
package unnamed;

public class LoadData {
}
