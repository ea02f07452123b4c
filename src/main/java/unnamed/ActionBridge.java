package unnamed;

/** Another name of AddMembersAction (kind 20: the featured family plan's add-members button). */
public class ActionBridge extends AddMembersAction {
    public ActionBridge(MultiTypeAdapter2 adapter, ResourceRequest request, byte kind) {
        super(adapter, request, kind);
    }
}
