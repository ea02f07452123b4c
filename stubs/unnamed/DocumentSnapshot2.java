// Stand-in for a renamed Play services / Firebase internal (DocumentSnapshot2); only the members the code calls.
package unnamed;

public class DocumentSnapshot2 {
}
