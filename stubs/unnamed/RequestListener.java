// Stand-in for the request an image action was made for (Picasso's Request).
package unnamed;

public class RequestListener {
}
