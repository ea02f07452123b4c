package unnamed;

public abstract class RemoteModelUtils {
    public static final ProductParamsBuilder PARAMS = new ProductParamsBuilder("RemoteModelUtils", "");
}
