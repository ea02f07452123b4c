/*
 * Applies a title to its instance as a TitleHolder, after copyOnWrite has run.
 */
package unnamed;

public final class TextPresenter extends Command {
    public TextPresenter(CommandHost commandHost) {
        super(commandHost);
    }

    public final void setTitle(String str) {
        copyOnWrite();
        ((TitleHolder) this.instance).applyTitle(str);
    }
}
