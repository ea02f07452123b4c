// Stand-in for an event tracker of the app (merged with analytics helpers); the members the code calls are not written yet.
package unnamed;

public class Tracker {
}
