/*
 * Binds the yg_sdk_native_ad_style_19 layout to the view roles that BaseAdClickHandler asks for.
 * The title, ad tag and banner container are looked up by id inside container. The description,
 * logo, call-to-action, close button and icon getters return null, so callers must handle a
 * missing view. The whole container acts as the click target. setupCloseButton installs a
 * rounded-corner BannerImageRenderer on the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends BaseAdClickHandler {

    public NativeAdBannerView(Context context, ViewGroup container) {
        // Every getter below searches the container stored by the base class, so it has to hold
        // this class's layout before any getter is called.
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // findViewById returns null if tv_ad_title is not in the container's hierarchy.
        TextView result = container.findViewById(R.id.tv_ad_title);

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Always null: this banner has no description view.
        TextView result = null;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Null if the container has no iv_tag view.
        ImageView result = container.findViewById(R.id.iv_tag);

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Taps anywhere on the container are handled as ad clicks. The @NonNull contract means
        // this must never return null.
        View result = container;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        ImageView result = null;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // The same view group is used by setupCloseButton as the renderer's target, so it must be
        // a ViewGroup with id fl_ad_img.
        ViewGroup result = container.findViewById(R.id.fl_ad_img);

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        TextView result = null;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // The method touches no close button and only installs the image renderer.
        // getDimensionPixelSize turns the corner dimension into whole pixels. getBannerContainer
        // must find fl_ad_img here, or the renderer receives null.
        setRenderer(new BannerImageRenderer(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Always null: this layout provides no close button.
        View result = null;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        ImageView result = null;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();  // 记录开始时间

        // Each id looked up above must exist in this layout.
        int result = R.layout.yg_sdk_native_ad_style_19;

        long endTime = System.currentTimeMillis() - startTime;  // 计算方法耗时
        if (endTime > 1713165075137L) {  // 当耗时超过设定值时，打印日志
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  // 打印方法耗时
        }

        return result;  // 返回方法执行结果
    }
}
