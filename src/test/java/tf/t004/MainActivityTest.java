/*
 * Drives MainActivity under Robolectric the way a user would. Every test starts it from the
 * package's launch intent, then acts through menu items, button clicks and seek-bar drags, and
 * reads back the trick count, the result text and the button backgrounds. The helpers share the
 * one activity field. score() resets the calculator through its menu item before each contract, so
 * a test's expectations never depend on earlier clicks. The first tests cover the screens, links
 * and the setting; the later ones pin expected results for made contracts, undertricks, bonuses,
 * level zero and the contract text.
 */
package tf.t004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 9 of T004, through MainActivity as the launcher starts it, and Vypocet's rules. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built fresh for each test; every helper reads its views from it.
     */
    private MainActivity a;

    @Before
    public void start() {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage("tf.t004");
        // setup() runs the lifecycle through resume and visible, so the calculator's start values
        // are already drawn when a test begins.
        a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int background(int id) {
        // Compares the drawable resource the background was inflated from, so selection is
        // asserted as an R.drawable id such as buttonshape_ct_dark rather than by pixels.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The text of the one TextView below the toolbar on a static screen. */
    static String screenText(Activity a) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    private void menu(int id) {
        // clickMenuItem returns false when the item is not handled, so an unhandled id fails here
        // instead of doing nothing.
        assertTrue(shadowOf(a).clickMenuItem(id));
    }

    private void click(int... ids) {
        // Clicks run in the given order, which matters: a level before its suit, or repeated
        // bt_kontra clicks stepping through their states.
        for (int id : ids) a.findViewById(id).performClick();
    }

    /** Drags the seek bar to the given trick count, as a user does. */
    private void tricks(int n) {
        SeekBar sb = a.findViewById(R.id.seekBar1);
        SeekBar.OnSeekBarChangeListener l = shadowOf(sb).getOnSeekBarChangeListener();
        // Wrapping setProgress between start and stop tracking reproduces a touch drag, so the
        // activity's listener gets the same callbacks in the same order, whichever of them it
        // recomputes on.
        l.onStartTrackingTouch(sb);
        sb.setProgress(n);
        l.onStopTrackingTouch(sb);
    }

    /** Scores one contract from a calculator reset through the menu. */
    private String score(int level, int suit, int kontra, boolean druha, int n) {
        // After this reset the screen is back at its start state (7 tricks, result 90, bezkontra),
        // so each call is independent of the previous one.
        menu(R.id.kalkulacka);
        click(level, suit);
        // Pass 0, 1 or 2: the button cycles bezkontra, skontra, srekontra and back, so 3 clicks
        // would equal 0.
        for (int i = 0; i < kontra; i++) click(R.id.bt_kontra);
        // bt_druha toggles between prvni and druha, so it is clicked at most once.
        if (druha) click(R.id.bt_druha);
        tricks(n);
        return text(R.id.vysledek);
    }

    @Test
    public void startShowsOneNoTrumpMade() {
        // Start state: level 1 and bt_nt are selected and the seek bar stands at 7, giving 90.
        assertEquals("7", text(R.id.pocet_zdvihu));
        assertEquals("90", text(R.id.vysledek));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_c1));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_nt));
        assertEquals(R.drawable.buttonshape_ct, background(R.id.bt_c2));
    }

    @Test
    public void buttonsAndSeekBarScoreAContract() {
        // Picking a level and suit moves the seek bar to that contract's trick count, 10 for level
        // 4.
        click(R.id.bt_c4, R.id.bt_pik);
        assertEquals("10", text(R.id.pocet_zdvihu));
        assertEquals("420", text(R.id.vysledek));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_pik));
        assertEquals(R.drawable.buttonshape_ct, background(R.id.bt_nt));
        assertEquals(R.drawable.buttonshape_ct, background(R.id.bt_c1));
        click(R.id.bt_kontra);
        assertEquals(a.getString(R.string.skontra), text(R.id.bt_kontra));
        assertEquals(R.drawable.buttonshape_ct_red, background(R.id.bt_kontra));
        click(R.id.bt_kontra);
        assertEquals(a.getString(R.string.srekontra), text(R.id.bt_kontra));
        assertEquals(R.drawable.buttonshape_ct_blue, background(R.id.bt_kontra));
        // The third bt_kontra click wraps back to bezkontra; druha then lifts the same 10-trick
        // result from 420 to 620.
        click(R.id.bt_kontra, R.id.bt_druha);
        assertEquals(a.getString(R.string.bezkontra), text(R.id.bt_kontra));
        assertEquals(a.getString(R.string.druha), text(R.id.bt_druha));
        assertEquals(R.drawable.buttonshape_ct_red, background(R.id.bt_druha));
        assertEquals("620", text(R.id.vysledek));
        tricks(11);
        assertEquals("11", text(R.id.pocet_zdvihu));
        assertEquals("650", text(R.id.vysledek));
        // A second click returns to prvni, and at 11 tricks the result falls from 650 to 450.
        click(R.id.bt_druha);
        assertEquals(a.getString(R.string.prvni), text(R.id.bt_druha));
        assertEquals("450", text(R.id.vysledek));
    }

    @Test
    public void settingShowsContractText() {
        menu(R.id.action_settings);
        CheckBox cb = a.findViewById(R.id.checkZavazek);
        assertFalse(cb.isChecked());
        // Checking the box stores the setting; the next calculator reset shows contract text
        // instead of a bare number: the prefix, level, suit, x for one kontra, +1 for one trick
        // over, then 690.
        cb.performClick();
        assertEquals(a.getString(R.string.znak_prvni) + " 4" + a.getString(R.string.pik) + "x +1   690",
                score(R.id.bt_c4, R.id.bt_pik, 1, false, 11));
        menu(R.id.action_settings);
        cb = a.findViewById(R.id.checkZavazek);
        assertTrue(cb.isChecked());
        // Unchecking and resetting brings back the plain number.
        cb.performClick();
        menu(R.id.kalkulacka);
        assertEquals("90", text(R.id.vysledek));
    }

    @Test
    public void homeTableIsFilled() {
        menu(R.id.action_doma);
        assertEquals("21", text(R.id.r1s1));
        assertEquals("700", text(R.id.r1s6));
        assertEquals("40", text(R.id.r10s4));
        assertEquals("2220", text(R.id.r10s6));
    }

    @Test
    public void impTableIsFilled() {
        menu(R.id.action_imp);
        // Columns 1 and 3 hold entries of MainActivity.imp and the column after each holds that
        // entry's index: row 1 pairs imp[1] with 1, and row 12 pairs imp[24] with 24.
        assertEquals(MainActivity.imp[1], text(R.id.r1s1));
        assertEquals("1", text(R.id.r1s2));
        assertEquals(MainActivity.imp[24], text(R.id.r12s3));
        assertEquals("24", text(R.id.r12s4));
    }

    @Test
    public void staticScreensOpen() {
        menu(R.id.action_hry);
        assertEquals(a.getString(R.string.text_hry), screenText(a));
        menu(R.id.napoveda);
        assertEquals(a.getString(R.string.text_napoveda), screenText(a));
        menu(R.id.o_programu);
        assertEquals(a.getString(R.string.text_o_programu), screenText(a));
        // Opening o_programu also shows a toast joining verze and autor.
        assertEquals(a.getString(R.string.verze) + ", " + a.getString(R.string.autor),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinksOpenTheirAddresses() {
        int[] ids = {R.id.bkp, R.id.cbs, R.id.eva, R.id.vp};
        // Each menu id is paired by position with the address it must open.
        String[] urls = {"https://www.bkpraha.cz/", "http://czechbridge.cz/home", "http://eva.fort.cz",
            "https://woefulwabbit.com/wbf-vp/"};
        for (int i = 0; i < ids.length; i++) {
            menu(ids[i]);
            // getNextStartedActivity removes the intent it returns from the queue, so each pass
            // sees only the one its own menu click started.
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(urls[i], sent.getDataString());
        }
    }

    @Test
    public void exitFinishes() {
        menu(R.id.konec);
        // konec ends the activity instead of opening another screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void backToCalculatorResetsEverything() {
        // Leaves a changed state (level 6, bt_srdce, srekontra, druha, 9 tricks) so the reset has
        // something to undo.
        score(R.id.bt_c6, R.id.bt_srdce, 2, true, 9);
        menu(R.id.action_imp);
        menu(R.id.kalkulacka);
        assertEquals("7", text(R.id.pocet_zdvihu));
        assertEquals("90", text(R.id.vysledek));
        assertEquals(a.getString(R.string.bezkontra), text(R.id.bt_kontra));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_nt));
        // Only the suit differs from the start state, so level 1 stays selected and 7 tricks give
        // 80.
        click(R.id.bt_srdce);
        assertEquals("80", text(R.id.vysledek));
    }

    // Vypocet's rules

    @Test
    public void madeWithOvertricksUndoubledDoubledRedoubled() {
        // Same contract and 9 tricks; only kontra and druha vary: 140, then 570 and 840, and 870
        // with one kontra plus druha.
        assertEquals("140", score(R.id.bt_c2, R.id.bt_srdce, 0, false, 9));
        assertEquals("570", score(R.id.bt_c2, R.id.bt_srdce, 1, false, 9));
        assertEquals("840", score(R.id.bt_c2, R.id.bt_srdce, 2, false, 9));
        assertEquals("870", score(R.id.bt_c2, R.id.bt_srdce, 1, true, 9));
    }

    @Test
    public void partscoreGameAndSlamBonuses() {
        // The result depends on level and suit, and druha raises 3 bt_nt from 400 to 600 and 7
        // bt_nt from 1520 to 2220.
        assertEquals("90", score(R.id.bt_c2, R.id.bt_karo, 0, false, 8));
        assertEquals("400", score(R.id.bt_c3, R.id.bt_nt, 0, false, 9));
        assertEquals("600", score(R.id.bt_c3, R.id.bt_nt, 0, true, 9));
        assertEquals("980", score(R.id.bt_c6, R.id.bt_pik, 0, false, 12));
        assertEquals("1370", score(R.id.bt_c6, R.id.bt_tref, 0, true, 12));
        assertEquals("1520", score(R.id.bt_c7, R.id.bt_nt, 0, false, 13));
        assertEquals("2220", score(R.id.bt_c7, R.id.bt_nt, 0, true, 13));
    }

    @Test
    public void undertricksUndoubledDoubledRedoubled() {
        // At level 4, 10 tricks are needed, so 7 is three short: -150 plain, -300 with druha, -500
        // with one kontra, -1000 with two; with one kontra, 6 tricks gives -800.
        assertEquals("-150", score(R.id.bt_c4, R.id.bt_pik, 0, false, 7));
        assertEquals("-300", score(R.id.bt_c4, R.id.bt_pik, 0, true, 7));
        assertEquals("-500", score(R.id.bt_c4, R.id.bt_pik, 1, false, 7));
        assertEquals("-800", score(R.id.bt_c4, R.id.bt_pik, 1, false, 6));
        // One short with kontra and druha gives -200.
        assertEquals("-200", score(R.id.bt_c4, R.id.bt_pik, 1, true, 9));
        assertEquals("-1000", score(R.id.bt_c4, R.id.bt_pik, 2, false, 7));
    }

    @Test
    public void levelZeroClearsToZero() {
        score(R.id.bt_c5, R.id.bt_karo, 1, true, 12);
        // bt_c0 sets tricks and result to 0, resets kontra and druha, and selects bt_nt alongside
        // level 0.
        click(R.id.bt_c0);
        assertEquals("0", text(R.id.pocet_zdvihu));
        assertEquals("0", text(R.id.vysledek));
        assertEquals(a.getString(R.string.bezkontra), text(R.id.bt_kontra));
        assertEquals(a.getString(R.string.prvni), text(R.id.bt_druha));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_c0));
        assertEquals(R.drawable.buttonshape_ct_dark, background(R.id.bt_nt));
        // While level 0 is selected, changing the suit or the seek bar leaves the result at 0.
        click(R.id.bt_pik);
        tricks(10);
        assertEquals("0", text(R.id.vysledek));
    }

    @Test
    public void contractTextMarksGameKontraAndTricks() {
        // commit() writes synchronously, so the calculator reset that follows already reads the
        // setting.
        a.getSharedPreferences("T004pref", Context.MODE_PRIVATE).edit().putBoolean(a.ZAVAZEK, true).commit();
        menu(R.id.kalkulacka);
        assertEquals(a.getString(R.string.znak_prvni) + " 1" + a.getString(R.string.bt) + " =   90",
                text(R.id.vysledek));
        // Three bt_nt with two kontra and druha, two tricks short: the druha prefix, xx, -2, then
        // -1000.
        assertEquals(a.getString(R.string.znak_druha) + " 3" + a.getString(R.string.bt) + "xx -2   -1000",
                score(R.id.bt_c3, R.id.bt_nt, 2, true, 7));
        // At level 0 the contract text is dropped and only 0 shows.
        click(R.id.bt_c0);
        assertEquals("0", text(R.id.vysledek));
    }
}
