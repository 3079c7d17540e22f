/*
 * Checks the two states the main activity can open in, through the shared Screen helper: a first
 * run lands on the setup pager under the privacy dialog, and a run after setup lands on the diary
 * pages.
 */
package com.lorvaria.easyfit;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;

/** The start: a first run shows the setup and the consent, a finished setup the diary. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunShowsSetupAndConsent() {
        // A first run must show the setup pager, hide the main pages, show the calorie estimate
        // label of the first setup page and hold the consent dialog under its tag.
        Screen s = Screen.start();
        assertEquals(View.VISIBLE, s.activity.findViewById(R.id.pager_setup).getVisibility());
        assertEquals(View.GONE, s.activity.findViewById(R.id.main_pages).getVisibility());
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_estimate_calories)));
        assertNotNull(s.activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicy_Dialog"));
    }

    @Test
    public void finishedSetupShowsDiary() {
        // After setup everything flips: the setup pager is hidden, the diary pages and menu button
        // are shown, and no consent dialog is present. The diary's calorie wave must be on screen
        // and some text must start with the word for week and a space.
        Screen s = Screen.diary();
        assertEquals(View.GONE, s.activity.findViewById(R.id.pager_setup).getVisibility());
        assertEquals(View.VISIBLE, s.activity.findViewById(R.id.main_pages).getVisibility());
        assertEquals(View.VISIBLE, s.activity.findViewById(R.id.fab_menu).getVisibility());
        assertNull(s.activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicy_Dialog"));
        assertTrue(ArcProgressFragment.waveView.isShown());
        assertTrue(s.texts().toString().contains(s.activity.getString(R.string.week) + " "));
    }
}
