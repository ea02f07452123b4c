// Stand-in for the coroutine stream source that the windowed reader role of CourseProgressStore (kind 8) is given; nothing reads it.
package unnamed;

public interface SourceReader {
}
