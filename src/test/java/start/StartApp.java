package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.AppDepComponent;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the app as Android starts it, with Robolectric as its host,
 * against the backend stand-in. The manifest's Application starts (AppDep's and AppDepComponent's
 * modules), then the launcher activity: the splash, the startup pipeline's operations, the home
 * page. It prints each screen it reaches and each operation as it finishes, and saves a picture of
 * the last screen as target/start-home.png. Its name keeps it out of the normal test run; run with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OperationTrace.print = true;
        AppHarness.backend();
        System.out.println("Backend stand-in on " + System.getProperty("backend.address", "127.0.0.1") + ":443");
        List<String> modules = new ArrayList<>();
        for (AppDep.Modules module : AppDep.getDep().getModules()) {
            if (module.getEnabled()) {
                modules.add(module.name());
            }
        }
        List<String> componentModules = new ArrayList<>();
        for (AppDepComponent.Modules module : AppDepComponent.Modules.values()) {
            if (module.enabled) {
                componentModules.add(module.name());
            }
        }
        Class<?> application = RuntimeEnvironment.getApplication().getClass();
        while (application.getName().startsWith("start.")) {
            application = application.getSuperclass(); // the tests' FreshProcessApplication runs the manifest's onCreate
        }
        System.out.println("Application " + application.getName() + " started; modules on: " + modules);
        System.out.println("Component modules on: " + componentModules);

        MainActivity activity = AppHarness.launch();
        System.out.println("Launcher activity " + activity.getClass().getName() + " started");
        List<String> shown = new ArrayList<>();
        boolean home = AppHarness.idleUntil(() -> {
            List<String> screens = new ArrayList<>();
            collect(activity.getSupportFragmentManager(), screens);
            if (!screens.equals(shown)) {
                shown.clear();
                shown.addAll(screens);
                System.out.println("Screen: " + String.join(" > ", screens));
            }
            return AppHarness.isHomePageShowing(activity);
        }, 120000);
        AppHarness.idleFor(3000);

        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-home.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println((home ? "Home page reached" : "Home page NOT reached") + "; picture of the screen: " + file.getAbsolutePath());
        assertTrue("the home page is shown", home);
    }

    /** The fragments on screen, outer ones first, by class name. */
    private static void collect(FragmentManager manager, List<String> names) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                names.add(fragment.getClass().getSimpleName());
                collect(fragment.getChildFragmentManager(), names);
            }
        }
    }
}
