// Stand-in for a renamed library class that the code names TimeValueCompanion.
package unnamed;

public class TimeValueCompanion {
}
