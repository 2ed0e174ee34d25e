package unnamed;

/** Told whether the permission screen is asked for or all is already granted. */
public interface DrawOverlaysCallback {

    void onRequestPermission();

    void onPermissionGranted();
}
