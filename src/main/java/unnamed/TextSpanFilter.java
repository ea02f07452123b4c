/*
 * Contract for a value getter and a boolean test over a CharSequence.
 */
package unnamed;

public interface TextSpanFilter {
    Object getValue();

    boolean filter(CharSequence charSequence, int i, int i2, CodepointTable codepointTable);
}
