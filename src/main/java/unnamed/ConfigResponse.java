package unnamed;

import java.util.List;

/** The server's list switch (ConfigParser.parseConfigString): the white, black and priority lists it sends. */
public class ConfigResponse {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> priorityList;
}
