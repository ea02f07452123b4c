// Stand-in for a renamed library class that the code names StringSchema.
package unnamed;

public class StringSchema {
}
