// Stand-in for a renamed Play services / Firebase internal (ResultStatus); only the members the code calls.
package unnamed;

public class ResultStatus {
}
