// Stand-in for Firebase's @Background qualifier: marks the background executor among the components.
package unnamed;

public @interface Background {
}
