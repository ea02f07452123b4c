package unnamed;

/** The course a store pack row opens (TaggedDispatcher3 kind 21): its id as the store row keeps it. */
public final class PackCourse {
    public String courseId;
}
