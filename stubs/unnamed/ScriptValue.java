// Stand-in for Tag Manager's script value; UNDEFINED is the value of an empty statement list.
package unnamed;

public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue();
}
