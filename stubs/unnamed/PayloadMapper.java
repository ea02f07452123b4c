// Stand-in for the transport library's mapping of an event payload.
package unnamed;

public interface PayloadMapper {
    Object map(Payload payload);
}
