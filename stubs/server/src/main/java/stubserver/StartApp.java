// Part of the stand-in host the app runs in: the start command (README, "Start"). Robolectric is
// the host: it creates the manifest's application and launches its launcher activity, with the
// replacement server running; this prints the screen the app reaches and saves a picture of it.
package stubserver;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        AppHost.launch();
        Activity screen = AppHost.next();
        AppHost.waitUntil(() -> !AppHost.visibleTexts(screen).isEmpty());
        File picture = new File("target/start-screen.png");
        AppHost.screenshot(screen, picture);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + String.join(" | ", AppHost.visibleTexts(screen)));
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
