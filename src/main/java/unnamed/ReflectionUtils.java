package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field that a class declares (private or not) from an object, as the loaders do to reach the
 * data an ad SDK keeps inside its ad objects.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) throws Exception {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}
