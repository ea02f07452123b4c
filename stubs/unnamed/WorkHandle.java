// Stand-in for the renamed library interface that ConnectableSource extends (a marker; nothing calls its members).
package unnamed;

public interface WorkHandle {
}
