// Stand-in for a Kotlin string-building helper: appends text, then the labelled value and the next label.
package unnamed;

public final class StringAppender {

    public static StringBuilder appendLabeledInt(int value, String text, String label, String nextLabel, StringBuilder builder) {
        return builder.append(text).append(label).append(value).append(nextLabel);
    }
}
