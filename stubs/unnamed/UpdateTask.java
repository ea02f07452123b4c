// Stand-in for a renamed Play services / Firebase internal (UpdateTask); only the members the code calls.
package unnamed;

public class UpdateTask {
}
