// Stand-in for RetrofitTypes (renamed library class).
package unnamed;

public class RetrofitTypes {
}
