// Stand-in for a renamed Play services / Firebase internal (DocumentSet); only the members the code calls.
package unnamed;

public class DocumentSet {
}
