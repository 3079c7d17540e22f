package com.lorvaria.easyfit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B test -Dtest=StartApp): launches MainActivity as the launcher does on a
 * fresh install, lets its background work finish, prints the texts on the screen and writes a
 * picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Screen screen = Screen.start();
        for (String text : screen.texts()) System.out.println(text);
        screen.png("target/start.png");
        System.out.println("Screen written to target/start.png");
    }
}
