/*
 * Declares two permission flows for subclasses to implement, one that includes phone state and one
 * that does not. Each flow has a check method plus rationale, denied and never-ask-again handlers.
 */
package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

/** A screen that asks for the storage (and phone-state) permissions; StoragePermissions dispatches to it. */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    /**
     * The PermissionRequest must be proceeded or cancelled, or the dispatcher's flow never reaches
     * its result.
     */
    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
