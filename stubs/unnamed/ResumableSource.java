// Stand-in for a renamed library class that the code names ResumableSource.
package unnamed;

public class ResumableSource {
}
