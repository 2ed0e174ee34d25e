package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the SDK's modules by interface. ClassRegistrar / ClassMappingRegistry register the
 * implementation class under the interface's canonical name; the first get() creates it and gives it the Application.
 */
public class ServiceLocator {
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();

    public static synchronized void register(String name, Class<?> impl) {
        classes.put(name, impl);
        instances.remove(name);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        String name = type.getCanonicalName();
        Object instance = instances.get(name);
        if (instance == null) {
            Class<?> impl = classes.get(name);
            if (impl == null) {
                return null;
            }
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(impl.getName(), e);
            }
            if (instance instanceof AdLoadListener2) {
                ((AdLoadListener2) instance).attachApplication(AppBootstrap.getApplication());
            }
            instances.put(name, instance);
        }
        return (T) instance;
    }
}
