/*
 * Requests one runtime permission through PermissionUtils and, once it is granted, registers
 * debug-panel models with the manager returned by AdManagerProvider, then refreshes it. Both
 * request paths always re-ask after a rationale and show the permission dialog full screen; on
 * denial they show a toast and, when the first list passed to onDenied is non-empty, a dialog
 * through AppHelper.showDialogWithFinish. getChannelLabel separately maps the current channel to a
 * display string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限申请辅助类
 */
public class DebugPermissionHelper {

    private Activity activity;

    public static String getChannelLabel() {
        // Branches are tried in order and the first equal constant wins; a channel matching none
        // yields an empty string.
        String channel = DeviceInfoHelper.getChannel(true);
        String display;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            display = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigKeys4.sectionEncoding.equals(channel)) {
            display = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            display = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            display = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            display = "";
        }
        return display;
    }

    public DebugPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((helper, shouldRequest) -> {
                    // Passing true makes PermissionUtils continue with the request after the
                    // rationale step instead of stopping.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Adds one debug model holding a single InformationEdit item bound to the
                        // stored activity, then calls refresh on the same manager.
                        AdManagerProvider.getAdManager(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.create(activity))).refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The first list holds permissions denied permanently; only then is the
                        // dialog shown, while the toast below appears on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen).request();
    }

    public static void requestDebugPermission(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                // This first list is the same argument requestPermission names
                // permissionsDeniedForever, so the dialog appears under the same condition.
                if (!deniedPermissions.isEmpty()) {
                    AppHelper.showDialogWithFinish(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showMessage(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionNames) {
                DebugModel infoModel = InformationDisplay.buildDebugModel(hostActivity);
                // The second model runs a callback that calls
                // SdkInformationDisplay.showInformation for the host activity; both models are
                // added before a single refresh.
                DebugModel sdkModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.showInformation(hostActivity));
                AdManagerProvider.getAdManager(AppHelper.getApplication()).addModel(infoModel).addModel(sdkModel).refresh();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
