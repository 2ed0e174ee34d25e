package unnamed;

import java.io.Serializable;

/** A bean that fastjson writes with only its @JSONField fields (JsonFieldFilter). */
public interface SerializedBase extends Serializable {
}
