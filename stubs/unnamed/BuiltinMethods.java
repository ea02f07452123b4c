// Stand-in for the tag manager script engine's native methods (renamed): the operations that script values hold
// under a property name.
package unnamed;

public class BuiltinMethods {
    /**
     * hasOwnProperty: applied to the value it is called on and a property name, it answers whether that value
     * holds the property itself.
     */
    public static final OperationBase HAS_OWN_PROPERTY = new OperationBase() {
        @Override
        public Value apply(MultiTypeHolder3 symbolTable, Value... args) {
            Preconditions3.checkArgument(args != null && args.length == 2);
            Object name = args[1].unwrap();
            return new ConstantValue(args[0].properties.containsKey(String.valueOf(name)));
        }
    };
}
