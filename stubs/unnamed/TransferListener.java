// Stand-in for the renamed transfer listener of the network stacks; stream tracers are listeners too.
package unnamed;

public abstract class TransferListener {
}
