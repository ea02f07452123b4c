// Stand-in for a renamed library internal (Scheduler); only the members the code calls.
package unnamed;

public class Scheduler {
}
