package unnamed;

public final class PreferenceWriterCommand extends Command {
    public PreferenceWriterCommand(CommandHost commandHost) {
        super(commandHost);
    }

    public final void setDisplayName(String str) {
        // The writability check runs before the target is written, in every setter.
        ensureWritable();
        ((PreferenceWriter) this.target).setDisplayName(str);
    }

    public final void setDescription(String str) {
        ensureWritable();
        ((PreferenceWriter) this.target).setDescription(str);
    }

    public final void setTimestamp(long j) {
        ensureWritable();
        ((PreferenceWriter) this.target).setTimestamp(j);
    }
}
