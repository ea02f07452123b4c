/*
 * Single-method contract that builds a ClientStream from a method, metadata, call options and
 * tracers.
 */
package unnamed;

public interface ScopedFactory extends LogIdentified {

    ClientStream create(
            MethodDescriptor method,
            Metadata attributes,
            CallOptions context,
            TransferListener[] tracers);

}
