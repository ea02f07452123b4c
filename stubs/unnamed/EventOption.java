// Stand-in for a renamed library class that the code names EventOption.
package unnamed;

public class EventOption {
}
