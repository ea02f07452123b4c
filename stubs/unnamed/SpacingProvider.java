// Stand-in for the renamed library interface that SpacingSource extends (a marker; nothing calls its members).
package unnamed;

public interface SpacingProvider {
}
