/*
 * Creates option-list builders: create() sets defaults (flag on, NUL delimiter), and derive()
 * copies items, flag and delimiter into a child whose parent is the receiver.
 */
package unnamed;

public final class CommandBuilder {
    public static CommandBuilder create() {
        CommandBuilder builder = new CommandBuilder();
        builder.flag = true;
        builder.delimiter = '\0';
        return builder;
    }

    public final CommandBuilder derive() {
        Preconditions3.checkArgument("execute parameter required", (ExecuteParameter) parent != null);

        Option[] items = this.items;
        boolean flag = this.flag;
        char delimiter = this.delimiter;

        CommandBuilder builder = new CommandBuilder();
        builder.parent = this;
        builder.items = items;
        // The child keeps the flag only when an items array exists, so null items always give
        // false.
        builder.flag = items != null && flag;
        builder.delimiter = delimiter;
        return builder;
    }

    public Object parent;
    public Option[] items;
    public boolean flag;
    public char delimiter;
}
