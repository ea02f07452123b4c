// Stand-in for the renamed library class DocumentSnapshot, with the members that its callers use.
package unnamed;

public class DocumentSnapshot {
}
