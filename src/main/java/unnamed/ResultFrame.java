/*
 * Plain holder of one public flag, yuvAvailable, which stays false until a caller sets it.
 */
package unnamed;

public class ResultFrame {
    public boolean yuvAvailable;
}
