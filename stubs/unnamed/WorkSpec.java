// Stand-in for WorkSpec (renamed library class).
package unnamed;

public class WorkSpec {
}
