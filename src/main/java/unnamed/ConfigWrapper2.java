/*
 * Command subclass that adds nothing and passes its CommandHost straight to Command.
 */
package unnamed;

public final class ConfigWrapper2 extends Command {
	public ConfigWrapper2(CommandHost model) {
		super(model);
	}
}
