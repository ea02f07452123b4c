// Stand-in for Tag Manager's script statement, evaluated in a scope.
package unnamed;

public interface ScriptStatement {
}
