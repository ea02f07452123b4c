package unnamed;

public class CampaignList {
}
