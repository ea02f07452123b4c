// Stand-in for a renamed Play services / Firebase internal (DocumentQuery); only the members the code calls.
package unnamed;

public class DocumentQuery {
}
