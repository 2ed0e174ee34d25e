/*
 * Fastjson pre-filter that, for instances of one class, keeps only the properties named by that
 * class's @JSONField annotations. The constructor collects those names once, and apply is then
 * asked per property during serialization.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends SerializedBase> targetClass) {
        this.targetClass = targetClass;
        for (Field field : targetClass.getDeclaredFields()) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // Only fields declared directly in targetClass are scanned, not inherited ones.
                // Duplicate names collapse in the set.
                annotatedNames.add(annotation.name());
            }
        }
    }

    public Set<String> getIncludes() {
        return annotatedNames;
    }

    public Set<String> getExcludes() {
        return excludedNames;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        // 只过滤当前类，非当前类的字段全部保留
        if (targetClass != null && !(targetClass.isInstance(source))) {
            return true;
        }

        // Exclusions win over inclusions. This set starts empty and can only be filled through the
        // set returned by getExcludes.
        if (excludedNames.contains(name)) {
            return false;
        }
        // An empty include set, as with a class that has no annotated fields, keeps every
        // property.
        if (annotatedNames.size() == 0 || annotatedNames.contains(name)) {
            return true;
        }
        return false;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
