package unnamed;

public class VariantHolder {
    public Object host;
}
