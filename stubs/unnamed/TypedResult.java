// Stand-in for Firebase Auth's typed backend response, as the callback wrapper hands it on.
package unnamed;

public class TypedResult implements ResultMessage {
}
