/*
 * Template for building debug model items: createItem asks the subclass for a fresh item through
 * newItem, then attaches the same setting to it before returning it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem createItem(T setting) {
        DebugModelItem<T> result = newItem(setting);
        result.setIDebugModelItemSetting(setting);
        return result;
    }
    public abstract DebugModelItem<T> newItem(T setting);
}
