// Stand-in for a renamed Play services / Firebase internal (ResultData); only the members the code calls.
package unnamed;

public class ResultData {
}
