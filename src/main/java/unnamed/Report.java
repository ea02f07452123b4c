package unnamed;

import java.util.ArrayList;

/** One mistake report of the user; an empty one marks that a further page can be loaded. */
public final class Report extends ReportData {
    public String project;
    public String reported;
    public ArrayList items;
    public String status;

    public Report() {
    }

    public Report(int id, String project, String reported, ArrayList items, String status) {
        this.id = id;
        this.project = project;
        this.reported = reported;
        this.items = items;
        this.status = status;
    }
}
