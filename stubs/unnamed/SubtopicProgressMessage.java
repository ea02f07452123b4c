// Stand-in for the protobuf message of a subtopic's progress timestamps; the members the code calls are not written yet.
package unnamed;

public class SubtopicProgressMessage {
}
