package com.lorvaria.easyfit;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import yuka.compteur.calories.R;

/**
 * The start command (mvn -B test -Dtest=StartApp): launches MainActivity as the launcher does on a
 * fresh install, lets its background work finish, prints the texts on the screen and writes a
 * picture of it to target/start.png. Then, as a first-time user does, it agrees to the privacy
 * policy, goes through the setup with the answers the pages propose and opens the food menu of
 * the diary that follows: target/diary.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Screen screen = Screen.start();
        show(screen, "target/start.png");

        screen.click(R.id.btn_IAgree);
        ViewPager setup = screen.activity.findViewById(R.id.pager_setup);
        tap(screen, setup, R.id.btn_estimateCalories);
        while (setup.getAdapter() instanceof CategoryPagerAdapter) tap(screen, setup, R.id.btn_save_continue);
        tap(screen, setup, R.id.btn_letsStart);
        ((FloatingActionMenu) screen.view(R.id.fab_menu)).open(false);
        screen.idle();
        show(screen, "target/diary.png");
    }

    private static void show(Screen screen, String png) throws Exception {
        for (String text : screen.texts()) System.out.println(text);
        screen.png(png);
        System.out.println("Screen written to " + png + "\n");
    }

    /** Taps a button of the setup page shown now. */
    private static void tap(Screen screen, ViewPager pager, int id) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        page.getView().findViewById(id).performClick();
        screen.idle();
    }
}
