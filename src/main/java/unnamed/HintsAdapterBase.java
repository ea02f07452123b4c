package unnamed;

/**
 * The options dialogs' base: a dialog built on the shared dialog base.
 */
public abstract class HintsAdapterBase extends BaseDialog {
}
