package unnamed;

/**
 * One ad network as its androidx.startup Initializer registers it with AdSourceLoader:
 * its key, the SDK start class (an AbstractAdLoader2) and the class that builds its loaders (an AdLoaderProvider).
 */
public class AdSourceInfo {
    public String name;
    public Class<?> initClass;
    public Class<?> loaderClass;
    public int id;
    public String desc;
}
