// Stand-in for the command library's option entry whose array CommandBuilder holds: the API feature that a call needs.
package unnamed;

public class Option extends ApiFeature {
}
