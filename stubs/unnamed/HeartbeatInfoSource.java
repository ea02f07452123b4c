// Stand-in for a renamed library callback interface; HeartbeatController implements it.
package unnamed;

public interface HeartbeatInfoSource {
}
