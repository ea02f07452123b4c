/*
 * Editable factory: when the static editableClass is set, newEditable wraps the text in a
 * ClassEditable given that class; otherwise it uses the platform default.
 */
package unnamed;

import android.text.Editable;

final public class EditableFactory extends Editable.Factory {
    public static volatile EditableFactory instance;
    public static Class<?> editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence sequence) {
        Class spanClass = editableClass;
        return spanClass != null ? new ClassEditable(spanClass, sequence) : super.newEditable(sequence);
    }
}
