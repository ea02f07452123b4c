// Stand-in for Firestore's TargetData: a listened query and its state; the members the code calls are not written yet.
package unnamed;

public class TargetRecord {
}
