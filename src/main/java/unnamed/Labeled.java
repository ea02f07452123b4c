/*
 * Interface for objects that supply a text label through getLabel.
 */
package unnamed;

public interface Labeled {

    String getLabel();
}
