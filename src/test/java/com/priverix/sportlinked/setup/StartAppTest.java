package com.priverix.sportlinked.setup;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.priverix.sportlinked.AppTest;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The README's start: the app from its launcher against the backend stand-in, logged in as the
 * data's account; leaves a picture and a text dump of the main screen in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void startsLogsInAndShowsTheMainScreen() throws IOException {
        NavigationActivity main = login();
        // The drawer is built from the user that the stand-in serves.
        waitUntil(() -> texts(main.findViewById(R.id.drawer_items)).contains(USERNAME));
        String shown = texts(main.findViewById(R.id.drawer_items));
        assertTrue(backend.requests("POST", "oauth/token").size() > 0);
        save(main.getWindow().getDecorView(), shown, "main-screen");
    }

    /**
     * Writes target/screens/<name>.txt and a 1080x1920 <name>.png, creating the directory if
     * needed and overwriting older files of that name.
     */
    static void save(View view, String text, String name) throws IOException {
        Path dir = Path.of("target", "screens");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(name + ".txt"), text);
        // A fixed measure and layout make the picture the same size whatever the test window is.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
