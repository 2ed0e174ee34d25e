package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告容器基类，继承自 AdBase。
 *
 * @param <T> 广告对象类型
 */
public abstract class AbstractAdView<T> extends AdBase<T> {

    /**
     * 构造方法，传入广告对象和事件监听器
     *
     * @param view         广告对象
     * @param eventListener 广告事件监听器
     */
    public AbstractAdView(T view, @Nullable AdListener2 eventListener) {
        super(view, eventListener);
    }

    /**
     * 默认不做任何处理，子类可重写该方法执行额外操作。
     *
     * @param parent 父容器
     * @param child  广告 View
     */
    @Override
    public void onViewAttached(@NonNull ViewGroup parent, @NonNull View child) {
        long nanos = System.currentTimeMillis();
        long elapsedMillis =  System.currentTimeMillis() - nanos;
        if(elapsedMillis>1713165074948L) {
            System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
