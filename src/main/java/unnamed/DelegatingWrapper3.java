/*
 * Command subclass adding no behavior; both constructors just forward their argument to Command.
 */
package unnamed;

public final class DelegatingWrapper3 extends Command {
    public DelegatingWrapper3(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    public DelegatingWrapper3(CommandHost message) {
        super(message);
    }
}
