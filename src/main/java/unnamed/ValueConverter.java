/*
 * Declares a schema, a conversion from a CourseProgressStore, and a way to store a value into an
 * AuthRequest.
 */
package unnamed;

public interface ValueConverter {
   Descriptor2 schema();
   Object convert(CourseProgressStore source);
   void store(AuthRequest target, Object value);
}
