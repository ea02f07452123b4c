/*
 * Wraps a PreferenceWriter instance in a Command; each setter calls copyOnWrite first and only
 * then forwards its value to the instance.
 */
package unnamed;

public final class PreferenceWriterCommand extends Command {
    public PreferenceWriterCommand(CommandHost commandHost) {
        super(commandHost);
    }

    public final void setDisplayName(String str) {
        copyOnWrite();
        ((PreferenceWriter) this.instance).setDisplayName(str);
    }

    public final void setDescription(String str) {
        copyOnWrite();
        ((PreferenceWriter) this.instance).setDescription(str);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        ((PreferenceWriter) this.instance).setTimestamp(j);
    }
}
