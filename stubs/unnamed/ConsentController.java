// Stand-in for a renamed Play services / Firebase internal (ConsentController); only the members the code calls.
package unnamed;

public class ConsentController {
}
