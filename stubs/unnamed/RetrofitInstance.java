// Stand-in for RetrofitInstance (renamed library class).
package unnamed;

public class RetrofitInstance {
}
