/*
 * Checks the settings-side screens and the start-up prompts: it launches the diary through Screen,
 * then follows menu rows, buttons and timers. Outgoing actions are checked through the intents
 * Robolectric records: store and web links as ACTION_VIEW, mail and share as ACTION_SEND wrapped
 * in a chooser. The rating and pedometer prompts depend on the stored start count, which start(n)
 * sets before launch. Their disabled flags are read back from preferences after a pause. Timed
 * screens are driven by stepping the main looper in 100 ms slices.
 */
package com.lorvaria.easyfit;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Tips, FAQ, policy, fight urges, rating and feedback, the other apps, invite and community links. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {
    /**
     * The prefix of the store-page URIs these tests expect; a package id follows it.
     */
    private static final String STORE = "market://details?id=";

    private static Screen menu(int item) {
        Screen s = Screen.diary();
        // Tests use item 14 as Settings, and items 12 and 13 as the two app promo pages.
        s.menu(item);
        return s;
    }

    /** The app started for the n-th time (the setup and consent done before). */
    private static Screen start(int n) {
        // The count is stored as n - 1 because the launch itself adds a start.
        // recreatingTheScreenIsNoNewStart shows 1 becoming 2.
        Screen.prefs("mainActivityPreffs").edit().putInt("appStarts", n - 1).commit();
        return Screen.diary();
    }

    private static Intent started(Screen s) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next one,
        // or null when nothing was started.
        return shadowOf(s.activity).getNextStartedActivity();
    }

    /** The intent a chooser was started with, checked for its title. */
    private static Intent chosen(Screen s, String title) {
        Intent chooser = started(s);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // A chooser intent carries the real intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The feedback e-mail started through the mail chooser. */
    private static Intent feedbackMail(Screen s) {
        Intent mail = chosen(s, "Select an Email Client:");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The mail must have a single recipient, a fixed subject and the rfc822 type, so that only
        // mail apps are offered.
        assertArrayEquals(new String[]{"feedback@calorie-app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback EasyFit", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    private static void assertOpens(Screen s, int view, String url) {
        s.click(view);
        // Reading the intent also removes it, so assertOpens can be called several times in a row.
        Intent intent = started(s);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static boolean shown(Screen s, String tag) {
        DialogFragment dialog = (DialogFragment) s.activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment can be present while its dialog is gone or hidden, so all three conditions
        // are checked.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    private static List<String> array(int id) {
        // String arrays come from the app's resources, so the tests follow whatever the arrays
        // hold.
        return Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(id));
    }

    /** The picture a card shows. */
    private static int resId(ImageView card) {
        // Gives the resource id the card's current drawable was made from; the snowflake means
        // face down.
        return shadowOf(card.getDrawable()).getCreatedFromResId();
    }

    /** Lets the clock run, a tenth of a second at a time as the screen's timers need. */
    private static void advance(double seconds) {
        // Runs Math.round(seconds × 10) steps: advance(2) is 20 steps of 100 ms, and advance(0.1)
        // is one step.
        for (int i = 0; i < Math.round(seconds * 10); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void healthTipsShowEachTipWithItsIcon() {
        Screen s = menu(14);
        s.click(R.id.rl_healthTips);
        assertTrue(s.top() instanceof HealthTipsFragment);
        RecyclerView list = s.view(R.id.recView_HealthTips);
        List<String> tips = array(R.array.HealthTipSentences);
        // Each tip in the array becomes one row.
        assertEquals(tips.size(), list.getAdapter().getItemCount());
        // Only the first rows are bound on screen, so the first three are checked as text.
        assertTrue(s.texts().containsAll(tips.subList(0, 3)));
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals(tips.get(1), ((TextView) row.findViewById(R.id.tv_healthTip)).getText().toString());
        // Row 1's icon is found by name through HealthTipItems, so that array must stay in the
        // same order as HealthTipSentences.
        int icon = s.activity.getResources().getIdentifier(array(R.array.HealthTipItems).get(1), "drawable",
                s.activity.getPackageName());
        assertEquals(icon, shadowOf(row.findViewById(R.id.btn_healthIcon).getBackground()).getCreatedFromResId());
    }

    @Test
    public void faqPairsEachQuestionWithItsAnswer() {
        Screen s = menu(14);
        s.click(R.id.rl_FAQ);
        assertTrue(s.top() instanceof FaqFragment);
        RecyclerView list = s.view(R.id.recView_QnA);
        List<String> questions = array(R.array.questions), answers = array(R.array.answers);
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        // Questions and answers are paired by index, and the first three bound rows are checked.
        for (int i = 0; i < 3; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            assertEquals(questions.get(i), ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
            assertEquals(answers.get(i), ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
        }
    }

    @Test
    public void privacyPolicyOpensTheFivePoliciesAndCloses() {
        Screen s = menu(14);
        s.click(R.id.rl_PP);
        assertTrue(s.top() instanceof PrivacyPolicyFragment);
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_policy_mopub)));
        // Each policy link starts its own ACTION_VIEW. After all five, the screen is still the
        // policy page.
        assertOpens(s, R.id.tv_myPolicy, "http://app-vendor.example/privacypolicy.html");
        assertOpens(s, R.id.tv_moPubPolicy, "https://www.mopub.com/legal/privacy");
        assertOpens(s, R.id.tv_googleAdMobPolicy, "https://policies.google.com/technologies/ads");
        assertOpens(s, R.id.tv_admobProviders, "http://app-vendor.example/admobproviders.html");
        assertOpens(s, R.id.tv_facebookPolicy, "https://www.facebook.com/about/privacy/");
        assertTrue(s.top() instanceof PrivacyPolicyFragment);
        // Close returns to Settings, the page that opened the policy.
        s.click(R.id.btn_close);
        assertTrue(s.top() instanceof SettingsFragment);
    }

    /** A memory game played as a user does: turn two cards at a time, remember, then match all ten pairs. */
    @Test
    public void fightUrgesMemoryGameMatchesPairsAndStartsANewBoard() {
        Screen s = menu(14);
        ShadowChoreographer.setPaused(true); // animations take their time
        s.click(R.id.rl_FightUrges);
        assertTrue(s.top() instanceof FightUrgesFragment);
        ImageButton[] cards = new ImageButton[20];
        int[] seen = new int[20];
        for (int i = 0; i < 20; i++) {
            // The cards have ids btn_image_0 to btn_image_19, and all start face down.
            cards[i] = s.view(s.activity.getResources().getIdentifier("btn_image_" + i, "id", s.activity.getPackageName()));
            assertEquals(R.drawable.snow_flake, resId(cards[i]));
        }
        boolean mismatchSeen = false;
        // Turns cards 0 and 1, then 2 and 3, and so on, recording each face so the pairs can be
        // found later.
        for (int i = 0; i < 20; i += 2) {
            cards[i].performClick();
            assertFalse(cards[i].isClickable()); // the card turned cannot be its own pair
            cards[i + 1].performClick();
            seen[i] = resId(cards[i]);
            seen[i + 1] = resId(cards[i + 1]);
            assertNotEquals(R.drawable.snow_flake, seen[i]);
            // After the second card, a lock overlay shows and neither card can be clicked.
            assertEquals(View.VISIBLE, s.view(R.id.tv_boardLock).getVisibility());
            assertFalse(cards[i].isClickable() || cards[i + 1].isClickable()); // until they flip back
            // Two seconds let a mismatched pair flip back. A matched pair stays face up and cannot
            // be clicked.
            advance(2);
            boolean pair = seen[i] == seen[i + 1];
            assertEquals(pair ? seen[i] : R.drawable.snow_flake, resId(cards[i + 1]));
            assertEquals(!pair, cards[i].isClickable() && cards[i + 1].isClickable());
            mismatchSeen |= !pair;
        }
        // The second phase needs unmatched cards left, so the first pass must have hit at least
        // one mismatch.
        assertTrue(mismatchSeen);
        Map<Integer, Integer> firstOf = new HashMap<>();
        boolean[] unmatched = new boolean[20]; // read now: the last match turns up a new board
        for (int i = 0; i < 20; i++) unmatched[i] = cards[i].isClickable();
        for (int i = 0; i < 20; i++) {
            if (!unmatched[i]) continue;
            // put returns the earlier index with the same face. When there is one, that card and
            // this one form a pair and are turned together.
            Integer other = firstOf.put(seen[i], i);
            if (other == null) continue;
            cards[other].performClick();
            cards[i].performClick();
            assertFalse(cards[i].isClickable());
            assertEquals(seen[i], resId(cards[other]));
            advance(2);
        }
        // Matching the last pair shows the congratulations in place of the bottom section.
        assertEquals(View.VISIBLE, s.view(R.id.btn_congratulations).getVisibility());
        assertEquals(View.GONE, s.view(R.id.rl_buttomSection).getVisibility());
        // After six seconds the bottom section returns, and the board is dealt again face down.
        advance(6);
        assertEquals(View.VISIBLE, s.view(R.id.rl_buttomSection).getVisibility());
        assertEquals(View.GONE, s.view(R.id.btn_congratulations).getVisibility());
        for (ImageButton card : cards) {
            assertTrue(card.isClickable());
            assertEquals(R.drawable.snow_flake, resId(card));
        }
    }

    /** Each 3-minute block counts one defeated urge; the count is stored on leaving and shown after a restart. */
    @Test
    public void fightUrgesCountsEachThreeMinutesAndKeepsTheCount() throws Exception {
        Screen s = menu(14);
        ShadowChoreographer.setPaused(true);
        s.click(R.id.rl_FightUrges);
        TextView counter = s.view(R.id.txtView_beatenUrges_amount);
        // After 0.1 s the counter shows 0. At 179.1 s it is still 0.
        advance(0.1);
        assertEquals("0", counter.getText().toString());
        advance(179);
        assertEquals("0", counter.getText().toString());
        // At 180.1 s one three-minute block is done, and the text becomes the "defeated N times"
        // form.
        advance(1);
        String once = s.activity.getString(R.string.urgeDeafeated) + " 1 " + s.activity.getString(R.string.times);
        assertEquals(once, counter.getText().toString());
        assertTrue(s.texts().contains(once));
        // Leaving the screen writes the count. Time passing afterwards must not raise it, so the
        // timer stops when the screen is left.
        s.activity.onBackPressed();
        s.idle();
        assertEquals(1, Screen.prefs("FIGHT_URGES_PREFFS").getInt("urgeDefeatedCounter", 0));
        advance(180);
        assertEquals(1, Screen.prefs("FIGHT_URGES_PREFFS").getInt("urgeDefeatedCounter", 0));

        Field count = FightUrgesFragment.class.getDeclaredField("defeatedCount");
        count.setAccessible(true);
        // Resetting the static count leaves the stored preference as the only source, as after a
        // new process.
        count.set(null, 0); // a new process
        // The choreographer runs again for the second visit.
        ShadowChoreographer.setPaused(false);
        s = menu(14);
        s.click(R.id.rl_FightUrges);
        assertEquals("1", ((TextView) s.view(R.id.txtView_beatenUrges_amount)).getText().toString());
        // Pause and resume must not reset the countdown. 185 s later the count is 2.
        s.controller.pause(); // the app in the background and back: the countdown goes on
        s.controller.resume();
        advance(185);
        assertTrue(s.texts().contains(s.activity.getString(R.string.urgeDeafeated) + " 2 "
                + s.activity.getString(R.string.times)));
    }

    @Test
    public void ratingPromptRatesInTheStoreAndStopsAsking() {
        // The third start shows the rating prompt. Five stars opens this app's own store page and
        // closes the prompt.
        Screen s = start(3);
        assertTrue(shown(s, "Rating_Dialog"));
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_rate)));
        s.click(R.id.btn_5Stars);
        assertEquals(STORE + s.activity.getPackageName(), started(s).getDataString());
        assertFalse(shown(s, "Rating_Dialog"));
        // The disabled flag is checked in preferences after pause. The eighth start then no longer
        // asks.
        s.controller.pause();
        assertTrue(Screen.prefs("mainActivityPreffs").getBoolean("ratingDialogDisabled", false));
        assertFalse(shown(start(8), "Rating_Dialog"));
    }

    /** Later dismisses and asks again five starts later; Never writes the feedback mail and stops asking. */
    @Test
    public void ratingPromptLaterAsksAgainNeverMailsFeedback() {
        Screen s = start(3);
        // Later closes the prompt without starting anything and leaves the flag off.
        s.click(R.id.btn_later);
        assertFalse(shown(s, "Rating_Dialog"));
        assertNull(started(s));
        s.controller.pause();
        assertFalse(Screen.prefs("mainActivityPreffs").getBoolean("ratingDialogDisabled", true));
        // Starts 4 to 7 do not ask. Start 8, five after the first prompt, asks again.
        for (int n = 4; n <= 7; n++) assertFalse(shown(start(n), "Rating_Dialog"));
        s = start(8);
        assertTrue(shown(s, "Rating_Dialog"));
        // Never starts the feedback mail and disables the prompt, so start 13 does not ask.
        s.click(R.id.btn_never);
        feedbackMail(s);
        assertFalse(shown(s, "Rating_Dialog"));
        s.controller.pause();
        assertTrue(Screen.prefs("mainActivityPreffs").getBoolean("ratingDialogDisabled", false));
        assertFalse(shown(start(13), "Rating_Dialog"));
    }

    /** A screen made again (turning the device, a new theme) is no new start of the app. */
    @Test
    public void recreatingTheScreenIsNoNewStart() {
        Screen s = start(2);
        // Recreating the activity must keep appStarts at 2, the value from this launch.
        s.controller.recreate();
        s.idle();
        assertEquals(2, Screen.prefs("mainActivityPreffs").getInt("appStarts", 0));
        // Because of that, the next launch is still the third and shows the rating prompt.
        assertTrue(shown(start(3), "Rating_Dialog"));
    }

    @Test
    public void feedbackScreenMailsTheTypedText() {
        Screen s = menu(14);
        s.click(R.id.rl_Feedback);
        assertTrue(s.top() instanceof FeedbackFragment);
        assertTrue(s.texts().contains(s.activity.getString(R.string.feedback_send)));
        // The typed text becomes the mail's EXTRA_TEXT.
        s.type(R.id.et_feedback, "Please add a barcode scanner");
        s.click(R.id.btn_sendFeedback);
        Intent mail = feedbackMail(s);
        assertEquals("Please add a barcode scanner", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The pedometer dialog follows the rating prompt: Try it opens the store, Later asks again, Never stops. */
    @Test
    public void pedometerDialogOpensTheStoreLaterOrNever() {
        // The fourth start shows the pedometer prompt instead of the rating prompt.
        Screen s = start(4);
        assertTrue(shown(s, "Pedometer_Dialog"));
        assertFalse(shown(s, "Rating_Dialog"));
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_try_it)));
        s.click(R.id.btn_tryItOut);
        // Try it opens the pedometer app's store page.
        assertEquals(STORE + "com.example.pedometer", started(s).getDataString());
        assertFalse(shown(s, "Pedometer_Dialog"));
        // Later on start 9 starts nothing. Start 14 asks again, five starts later.
        s = start(9);
        s.click(R.id.btn_later);
        assertFalse(shown(s, "Pedometer_Dialog"));
        assertNull(started(s));
        s = start(14);
        assertTrue(shown(s, "Pedometer_Dialog"));
        // Never closes the prompt and stores the disabled flag, so start 19 does not ask.
        s.click(R.id.btn_never);
        assertFalse(shown(s, "Pedometer_Dialog"));
        s.controller.pause();
        assertTrue(Screen.prefs("mainActivityPreffs").getBoolean("pedometerDialogDisabled", false));
        assertFalse(shown(start(19), "Pedometer_Dialog"));
    }

    @Test
    public void otherAppsOpenTheirStorePages() {
        Screen s = menu(12);
        assertTrue(s.top() instanceof PedometerPromoFragment);
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_open_pedometer_app)));
        // Each promo page opens its app's store page and then finishes the activity.
        assertOpens(s, R.id.btn_openApp, STORE + "com.example.pedometer");
        assertTrue(s.activity.isFinishing());

        s = menu(13);
        assertTrue(s.top() instanceof EasyfitCoachFragment);
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_open_coach_app)));
        assertOpens(s, R.id.btn_openApp, STORE + "com.example.easyfitworkoutcoach");
        assertTrue(s.activity.isFinishing());

        s = menu(14);
        // The other-apps row opens a store search and stays on Settings.
        assertOpens(s, R.id.rl_otherApps, "market://search?q=pub:\"Sample Developer\"");
        assertTrue(s.top() instanceof SettingsFragment);
    }

    @Test
    public void inviteFriendsSharesTheAppAndCommunityLinksOpen() {
        Screen s = menu(14);
        s.click(R.id.rl_InviteFriends);
        // Invite opens a "Share via" chooser around a plain-text message with the app's name as
        // subject.
        Intent share = chosen(s, "Share via");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(s.activity.getString(R.string.share_fullAppName), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(s.activity.getString(R.string.share_sharingMessage), share.getStringExtra(Intent.EXTRA_TEXT));
        // The community rows open their pages and leave Settings on top.
        assertOpens(s, R.id.rl_FB, "https://www.facebook.com/groups/example-group");
        assertOpens(s, R.id.rl_news, "http://fitness-news.example/news");
        assertTrue(s.top() instanceof SettingsFragment);
    }

    /** No app to open a link or the store: nothing starts, the screen stays, the prompts still close. */
    @Test
    public void withoutAnAppToOpenItTheScreenStays() {
        // With checkActivities on, Robolectric starts only intents that some activity resolves.
        // None resolves here, so nothing is recorded and the app must cope.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screen s = menu(12);
        // Without a store, the promo page starts nothing and keeps the activity open.
        s.click(R.id.btn_openApp);
        assertNull(started(s));
        assertFalse(s.activity.isFinishing());
        assertTrue(s.top() instanceof PedometerPromoFragment);
        s.activity.onBackPressed();
        s.menu(13);
        s.click(R.id.btn_openApp);
        assertFalse(s.activity.isFinishing());
        assertTrue(s.top() instanceof EasyfitCoachFragment);

        s = menu(14);
        // The Settings rows and the policy link start nothing, and each screen stays on top.
        for (int row : new int[]{R.id.rl_otherApps, R.id.rl_FB, R.id.rl_news}) s.click(row);
        assertTrue(s.top() instanceof SettingsFragment);
        s.click(R.id.rl_PP);
        s.click(R.id.tv_myPolicy);
        assertTrue(s.top() instanceof PrivacyPolicyFragment);
        assertNull(started(s));

        s = start(3);
        // Five stars still closes the rating prompt and disables it, even though the store did not
        // open.
        s.click(R.id.btn_5Stars);
        assertFalse(shown(s, "Rating_Dialog"));
        assertTrue(MainActivity.ratingDialogDisabled);
        s = start(4);
        // Try it closes the pedometer prompt but does not disable it, so it will ask again.
        s.click(R.id.btn_tryItOut);
        assertFalse(shown(s, "Pedometer_Dialog"));
        assertFalse(MainActivity.pedometerDialogDisabled);
    }
}
