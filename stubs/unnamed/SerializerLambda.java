// Stand-in for a renamed library class that the code names SerializerLambda.
package unnamed;

public class SerializerLambda {
}
