/*
 * A Dialog that keeps one OnItemClickListener to report which ExpandItem was picked; the
 * constructor only passes the context to Dialog, and setOnItemClickListener replaces any listener
 * stored before.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 展开后的项目对话框
 */
public class ExpandItemDialog extends Dialog {

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public ExpandItemDialog(Context context, String expandFuncName, List<ExpandItem> expandItems) {
        super(context);
    }

    /**
     * 设置列表中的项目点击事件监听器
     *
     * @param listener 要设置的点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 列表中的项目点击事件监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 当列表中的某一项被点击时调用
         *
         * @param expandItem 被点击的项目对象
         */
        void onItemClick(ExpandItem expandItem);
    }
}
