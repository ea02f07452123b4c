// Stand-in for the data transport's event priority.
package unnamed;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
