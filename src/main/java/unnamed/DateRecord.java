/*
 * Holds one mutable LocalDate, null until it is assigned.
 */
package unnamed;

import java.time.LocalDate;

public final class DateRecord {


    public LocalDate date;
}
