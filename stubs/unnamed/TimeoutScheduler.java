// Stand-in for the timeout scheduler that the windowed reader role of CourseProgressStore (kind 8) is given; nothing reads it.
package unnamed;

public interface TimeoutScheduler {
}
