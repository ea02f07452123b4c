// Stand-in for a renamed library interface that the code names MessageOrBuilder.
package unnamed;

public interface MessageOrBuilder {
}
