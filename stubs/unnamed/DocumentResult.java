// Stand-in for a renamed Play services / Firebase internal (DocumentResult); only the members the code calls.
package unnamed;

public class DocumentResult {
}
