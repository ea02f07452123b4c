// Stand-in for the tag manager script engine's native functions (renamed), as the one-argument function type.
package unnamed;

public class BuiltinFunctions {
    /** hasOwnProperty: takes the value it is called on and the property name (a Value[] of the two). */
    public static final Function hasOwnProperty = new Function() {
        @Override
        public Object invoke(Object args) {
            return BuiltinMethods.HAS_OWN_PROPERTY.apply(null, (Value[]) args);
        }
    };
}
