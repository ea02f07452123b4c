// Stand-in for the renamed marker objects that EventSinkBase keeps (its once and repeat sinks); compared by identity.
package unnamed;

public class SinkHandle {
}
