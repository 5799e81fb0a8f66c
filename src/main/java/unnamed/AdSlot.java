package unnamed;

/** Where an ad network's ad is requested: the app's id with the network, the placement and position ids, the lowest bid. */
public class AdSlot {
    public String appId;
    public String placementId;
    public String positionId;
    public int bidFloor;
}
