// Stand-in for a renamed Play services / Firebase internal (ResultMapper); only the members the code calls.
package unnamed;

public class ResultMapper {
}
