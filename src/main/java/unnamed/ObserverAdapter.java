/*
 * Command subclass that only passes its CommandHost to the superclass constructor.
 */
package unnamed;

public final class ObserverAdapter extends Command {

    public ObserverAdapter(final CommandHost commandHost) {
        super(commandHost);
    }
}
