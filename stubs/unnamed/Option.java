// Stand-in for the command library's option entry whose array CommandBuilder holds.
package unnamed;

public class Option {
}
