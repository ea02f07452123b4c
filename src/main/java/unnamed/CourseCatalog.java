package unnamed;

public class CourseCatalog {
}
