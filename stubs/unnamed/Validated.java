// Stand-in for a renamed library type that the auth code only checks for null (no member is called on it).
package unnamed;

public interface Validated {
}
