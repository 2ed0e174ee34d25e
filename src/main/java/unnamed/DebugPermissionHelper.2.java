package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {
    public static void requestDebugPermission(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                if (!deniedPermissions.isEmpty()) {
                    AppHelper.showDialogWithFinish(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                DebugPermissionNotifier.showNotice(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionNames) {
                DebugModel infoModel = InformationDisplay.buildDebugModel(hostActivity);
                DebugModel sdkModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.showInformation(hostActivity));
                AdManagerProvider.getAdManager(AppHelper.getApplication()).addDebugModel(infoModel).addDebugModel(sdkModel).show();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
