// Stand-in for Kotlin reflection's callable interface that FunctionFlags extends.
package unnamed;

public interface CallableInfo {
}
