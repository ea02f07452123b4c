// Stand-in for UnknownFieldsSchema (renamed library class).
package unnamed;

public class UnknownFieldsSchema {
}
