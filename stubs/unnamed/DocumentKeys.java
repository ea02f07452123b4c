// Stand-in for a renamed Play services / Firebase internal (DocumentKeys); only the members the code calls.
package unnamed;

public class DocumentKeys {
}
