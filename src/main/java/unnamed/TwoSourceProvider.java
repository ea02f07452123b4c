/*
 * Exposes two LessonResult values, a primary and a secondary.
 */
package unnamed;

public interface TwoSourceProvider {
    LessonResult primary();

    LessonResult secondary();
}
