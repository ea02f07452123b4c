// Stand-in for the safe-cast function of a polymorphic coroutine context key: maps an element to itself
// when it is of the key's type, else to null.
package unnamed;

public interface SettingsFunction extends Function {
}
