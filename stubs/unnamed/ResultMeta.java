// Stand-in for a renamed Play services / Firebase internal (ResultMeta); only the members the code calls.
package unnamed;

public class ResultMeta {
}
