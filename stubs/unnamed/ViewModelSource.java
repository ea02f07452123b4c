// Stand-in for a renamed library class that the code names ViewModelSource.
package unnamed;

public class ViewModelSource {
}
