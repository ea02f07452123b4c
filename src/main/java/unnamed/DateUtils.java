package unnamed;

// Another shrunk name of AppUtils (offers call its day, course and product helpers through it).
public class DateUtils extends AppUtils {
}
