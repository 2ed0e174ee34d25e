package unnamed;

import java.util.List;

/**
 * The session audit reply (ConfigParser.parseConfig): the AdInfo2 fields, the slot's own fields
 * and the session state SessionGuard and SessionManager act on.
 */
public class AdSlotInfo extends AdInfo2 {
    public String slotId;
    public String slotName;
    public String slotType;
    public String slotCode;
    public boolean needLogin;
    public String fileName;
    public String packageName;
    public String iconUrl;
    public String targetUrl;

    public boolean unusable;
    public boolean locked;
    public boolean keepPending;
    public Long unlockTime;
    public List<String> allowedEvents;
}
