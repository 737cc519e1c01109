package build;

/**
 * Facts about this build. APK_SOURCE is the apkSource tag of the store the APK is made for (see
 * com.calbeza.component.enums.Store): "web" for the direct download, "play" for Google Play.
 */
public interface BuildInfo {

    String APK_SOURCE = "web";
}
