// Stand-in for the command library's execute parameter that CommandBuilder.derive requires as its parent.
package unnamed;

public class ExecuteParameter {
}
