/*
 * Requests a runtime permission through PermissionUtils and, once it is granted, builds the debug
 * menu. It collects debug models from the debug helper classes, adds them in a fixed order to the
 * manager returned for the application, appends the component manager's model when there is one,
 * and then refreshes. On denial it shows a toast, preceded by a dialog through
 * AppHelper.showDialogWithFinish when any permission was denied forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
    public static void showDebugMenu(final Activity activity) {
        // The rationale listener continues the request at once without showing an explanation, and
        // the theme callback makes the helper's permission activity full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel networkDebugModel = InformationDisplay.getDebugModel(activity);
                        DebugModel routerDebugModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel jumpDebugModel = new DebugCreateJump().getDebugModel(activity);
                        DebugModel lockScreenJumpDebugModel = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel expDebugModel = InformationEdit.getDebugModel(activity);

                        // addModel returns the manager, so the chain first adds a freshly built
                        // model holding the InformationEdit item, then the five models gathered
                        // above, then the function switch model.
                        DebugModelManager modelManager = AdManagerProvider.getAdManager(AppHelper.getApplication()).addModel(
                                        DebugModel.newDebugModel(AppHelper.getApplication(),
                                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .appendItem(InformationEdit.create(activity))
                                )
                                .addModel(lockScreenJumpDebugModel)
                                .addModel(networkDebugModel)
                                .addModel(routerDebugModel)
                                .addModel(jumpDebugModel)
                                .addModel(expDebugModel)
                                .addModel(FunctionSwitch.getDebugModel());

                        DebugModel componentModel = ComponentManager.Companion.getInstance().getDebugManager().getDebugModel();
                        // The component manager may have no debug model, so only a non-null one is
                        // added.
                        if (componentModel != null) {
                            modelManager.addModel(componentModel);
                        }

                        // Refresh runs last so the manager sees every model added above.
                        modelManager.refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast below shows on every denial; the dialog shows only when the
                        // forever-denied list is non-empty.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showDialogWithFinish(activity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        ToastUtils2.showMessage(activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen).request();


    }
}
