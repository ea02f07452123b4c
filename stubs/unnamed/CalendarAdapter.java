// Stand-in for the JSON library's renamed calendar adapter, as the calendar factory hands it out.
package unnamed;

public abstract class CalendarAdapter extends TypeAdapterBase {
}
