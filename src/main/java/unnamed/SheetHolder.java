package unnamed;

public class SheetHolder {
    public Object sheetController;
}
