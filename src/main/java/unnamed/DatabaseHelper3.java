package unnamed;

public class DatabaseHelper3 {
}
