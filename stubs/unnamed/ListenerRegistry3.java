// Stand-in for the registry that owns ListenerHolder2 entries (a weakly held listener and the
// executor it is told on); the holders only keep it as their owner.
package unnamed;

public class ListenerRegistry3 {
}
