// Stand-in for the open helper interface of the androidx sqlite library, under a second name.
package unnamed;

public interface DatabaseOpenHelper extends OpenHelper {
}
