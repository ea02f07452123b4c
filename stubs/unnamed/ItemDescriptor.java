// Stand-in for a renamed protobuf item descriptor that a settings message can carry.
package unnamed;

public class ItemDescriptor {
}
