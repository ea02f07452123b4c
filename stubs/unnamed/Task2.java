// Stand-in for a pending task a camera frame tracker counts; the members the code calls are not written yet.
package unnamed;

public class Task2 {
}
