package unnamed;

// Told when a report in a list is tapped: shows that report's popup.
public interface PopupRequestListener {
    void showPopup(ReportData report);
}
