// Stand-in for a renamed library class that the code names TimeSpan.
package unnamed;

public class TimeSpan {
}
