// Stand-in for the protobuf message of a topic's progress duration; the members the code calls are not written yet.
package unnamed;

public class TopicProgressMessage {
}
