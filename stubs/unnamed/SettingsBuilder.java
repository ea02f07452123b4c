// Stand-in for the renamed builder of lite protocol-buffer messages under another name; it is Command.
package unnamed;

public class SettingsBuilder extends Command {
    public SettingsBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
