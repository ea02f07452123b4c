// Stand-in for a renamed library class that the code names CourseMeta.
package unnamed;

public class CourseMeta {
}
