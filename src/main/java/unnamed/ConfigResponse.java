package unnamed;

import java.util.List;

/** The ad switch lists of a config string (ConfigParser.parseConfigString). */
public class ConfigResponse {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> priorityList;
}
