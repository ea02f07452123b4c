package unnamed;

/** Another name of AppUtils. */
public class Global extends AppUtils {
}
