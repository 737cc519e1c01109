/*
 * Static helpers for shared app code: Gson conversion to and from JSON, dp and sp conversion to
 * pixels, and reading the TypeMeta annotation on an event object's class. They also cover screen
 * and navigation-bar measurements and device checks for camera, tablet and vibration. Everything
 * that touches the system goes through the application context from AppDepComponent, so these
 * methods need that component set up before use.
 */
package app.device2;

import android.graphics.Point;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import app.meta.TypeMeta;

import com.calbeza.component.AppDepComponent;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class AppUtils {
    /**
     * Builds a new Gson on each call. The raw Class is cast to Type, so the generic fromJson
     * overload returns Object.
     */
    public static Object JSonToObject(String jSonString, Class cls) {
        return new Gson().fromJson(jSonString, (Type) cls);
    }

    public static String ObjectToJSon(Object obj) {
        return new Gson().toJson(obj);
    }

    private static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        return TypedValue.applyDimension(unit, value, metrics);
    }

    /**
     * Unit 1 is TypedValue's dip unit and 2 is its sp unit. The cast truncates, so 1.5 dp at
     * density 2.625 gives 3.9375 and returns 3.
     */
    public static int convertDpToPx(float convertPixels, DisplayMetrics metrics) {
        return (int) applyDimension(1, convertPixels, metrics);
    }

    public static int convertSpToPx(float convertPixels, DisplayMetrics metrics) {
        return (int) applyDimension(2, convertPixels, metrics);
    }

    public static boolean getAnnotatedGenericEvent(Object object) {
        TypeMeta annotation = getAnnotation(object, TypeMeta.class);
        return annotation != null && annotation.isGeneric();
    }

    public static boolean getAnnotatedPersistentEvent(Object object) {
        TypeMeta annotation = getAnnotation(object, TypeMeta.class);
        return annotation != null && annotation.isPersistent();
    }

    public static boolean getAnnotatedTransientEvent(Object object) {
        TypeMeta annotation = getAnnotation(object, TypeMeta.class);
        return annotation != null && annotation.isTransient();
    }

    /**
     * Reads only the annotation on the object's runtime class. A null object throws from getClass,
     * and an unannotated class gives null, which the three callers turn into false.
     */
    private static <T extends Annotation> T getAnnotation(Object object, Class<T> annotationClass) {
        Class<?> objectClass = object.getClass();
        if (objectClass.isAnnotationPresent(annotationClass)) {
            return objectClass.getAnnotation(annotationClass);
        }
        return null;
    }

    public static Point getAppUsableScreenSize() {
        Display display = ((WindowManager) AppDepComponent.getComponentDep().getAppContext().getSystemService("window")).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static int getNavBarHeight() {
        Point navBarSize = getNavigationBarSize();
        // Takes the smaller side as the bar's thickness, which works for both side and bottom
        // bars.
        return (int) min(navBarSize.x, navBarSize.y);
    }

    /**
     * Compares the display's usable size with its real size: a narrower usable width means a side
     * bar, and a shorter usable height means a bottom bar. With a real size of 1080x2340 and a
     * usable size of 1080x2214 it returns (1080, 126); with no gap it returns (0, 0).
     */
    public static Point getNavigationBarSize() {
        Point appUsableSize = getAppUsableScreenSize();
        Point realScreenSize = getRealScreenSize();
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }
        return new Point();
    }

    public static Point getRealScreenSize() {
        Display display = ((WindowManager) AppDepComponent.getComponentDep().getAppContext().getSystemService("window")).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    public static boolean isCameraAvailable() {
        return AppDepComponent.getComponentDep().getAppContext().getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    public static boolean isTablet() {
        // XOR with true negates the flag, so this is true exactly when the utility interface
        // reports that the device is not a phone.
        return AppDepComponent.getComponentDep().getUtilityInterface().isPhoneDevice() ^ true;
    }

    public static long max(long first, long second) {
        return first <= second ? second : first;
    }

    public static long min(long first, long second) {
        return first > second ? second : first;
    }

    public static void vibrate(int milliseconds) {
        ((Vibrator) AppDepComponent.getComponentDep().getAppContext().getSystemService("vibrator")).vibrate(milliseconds);
    }
}
