/*
 * Fields carry only Java's defaults, so a fresh instance has null strings, eCPM 0, available false
 * and adStyle 0.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What the host app is told about a loaded ad (AdWrapper.adInfo); kept in HistoryStore as JSON. */
public class AdResult2 {
    private String adId;
    private String placementId;
    /**
     * A value of 0 can mean either a zero price or a price never set, since there is no separate
     * flag.
     */
    private double ecpm;
    private boolean available;
    private String title;
    private String description;
    private String platform;
    private int adStyle;
    /**
     * This type comes from the componentprovider bean package and is distinct from the adcore
     * AdSourceType that the loaders use.
     */
    private AInfoAdSourceType adSourceType;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public int getAdStyle() { return adStyle; }
    public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
    public AInfoAdSourceType getAdSourceType() { return adSourceType; }
    public void setAdSourceType(AInfoAdSourceType adSourceType) { this.adSourceType = adSourceType; }
}
