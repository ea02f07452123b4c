// Stand-in for a renamed library class that AppRatingHelper uses.
package unnamed;

public interface ResponseMapper {
}
