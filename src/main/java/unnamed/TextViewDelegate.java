/*
 * Abstract base for text view behaviours: all-caps, single line, transformation method and input
 * filters. It also provides a static format helper that fills %s placeholders in order and accepts
 * arguments whose toString throws.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TextViewDelegate {

	/**
	 * Make a string by substituting the text placeholder values.
	 */
	public static String format(String text, Object ... placeholderValues) {
		// Arguments are converted in place, so an array passed as the varargs is changed.
		for (int i = 0; i < placeholderValues.length; i++) {
			placeholderValues[i] = lenientToString(placeholderValues[i]);
		}
		// The capacity allows 16 characters per value on top of the template length.
		int padding = (placeholderValues.length << 4) + text.length();
		StringBuilder stringBuilder = new StringBuilder(padding);
		int valueIndex = 0;
		int positionIndex = 0;
		int placeholderStartIndex;
		// Only %s is recognised. Each one takes the next value until values or placeholders run
		// out. For example, format("a%sb%s", 1) gives a1b%s.
		while (valueIndex < placeholderValues.length
				&& (placeholderStartIndex = text.indexOf("%s", positionIndex)) != -1) {
			stringBuilder.append(text, positionIndex, placeholderStartIndex);
			stringBuilder.append(placeholderValues[valueIndex++]);
			positionIndex = placeholderStartIndex + 2;
		}
		stringBuilder.append(text, positionIndex, text.length());
		// Leftover values are appended in brackets. For example, format("x%s", 1, 2, 3) gives x1
		// [2, 3].
		if (valueIndex < placeholderValues.length) {
			stringBuilder.append(" [").append(placeholderValues[valueIndex++]);
			while (valueIndex < placeholderValues.length) {
				stringBuilder.append(", ").append(placeholderValues[valueIndex++]);
			}
			stringBuilder.append(']');
		}
		return stringBuilder.toString();
	}

	private static String lenientToString(Object value) {
		// A null value becomes the text null.
		if (value == null) {
			return "null";
		}
		try {
			return value.toString();
		} catch (Exception e) {
			// A throwing toString is logged at WARNING and replaced by text giving the class name,
			// the identity hash in hex and the exception class.
			String valueStart = StringConcat.of(value.getClass().getName(), "@", Integer.toHexString(System
					.identityHashCode(value)));
			Logger.getLogger(
					"com.google.common.base.Strings").logp(Level.WARNING,
					"com.google.common.base.Strings", "lenientToString",
					"Exception during lenientFormat for "
							+ valueStart, e);
			return QueryBuilder.concat("<", valueStart, " threw ", e.getClass().getName(), ">");
		}
	}

	public abstract boolean isAllCaps();

	public abstract void setAllCaps(boolean allCaps);

	public abstract void setSingleLine(boolean singleLine);

	public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformation);

	public abstract InputFilter[] applyFilters(InputFilter[] filters);
}
