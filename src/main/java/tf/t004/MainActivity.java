/*
 * Computes a bridge-style score from a level, a suit code, a double multiplier, a second-state
 * flag and a trick count, and shows it on a calculator screen; other screens are reference tables
 * and static pages. All screens live in one activity that swaps its content view from the options
 * menu, so the calculator's views exist only while its layout is current. Button handlers set the
 * shared ll_* fields, reset and highlight button backgrounds, then call Vypocet, which reads those
 * fields and writes the result text. One stored boolean, written from the settings screen, decides
 * whether the result also carries a text form of the entry.
 */
package tf.t004;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Single activity whose state is the ll_* fields plus ls_vysl. Every handler assumes the
 * calculator layout is the current content view, because it looks views up by id each time.
 */
public class MainActivity extends AppCompatActivity {
    // Vypocet bodu
    public static String[] imp = new String[]{
        "0–  20","20–  40","50–  80","90– 120","130– 160","170– 210","220– 260","270– 310",
        "320– 360","370– 420","430– 490","500– 590","600– 740","750– 890","900–1090","1100–1290",
        "1300–1490","1500–1740","1750–1990","2000–2240","2250–2490","2500–2990","3000–3490","3500–3990",
        "4000+    "
    };
    // Graficke prvky
    SeekBar sb_1;
    // Promenne pro hraci vysledek
    int ll_zavazek = 1;
    /**
     * Suit code 1 to 5; codes 3, 4 and 5 score 30 per level and code 5 also adds the extra 10 in
     * Vypocet, while codes 1 and 2 score 20.
     */
    int ll_barva = 5;
    /**
     * Multiplier 1, 2 or 4, cycled by tlacKontra and used directly as a factor in Vypocet.
     */
    int ll_kontra = 1;
    /**
     * Either 1 or 2; it scales the penalties, premiums and doubled overtricks in Vypocet.
     */
    int ll_druha = 1;
    /**
     * Tricks taken, 0 to 13, fed by the seek bar and compared with level plus six.
     */
    int ll_splneno = 7;
    /**
     * The default state works out to this value: level 1, code 5, 7 tricks gives 10 + 30 = 40,
     * under 100, so plus 50 is 90.
     */
    int ll_vysledek = 90;

    // preferences
    public final String ZAVAZEK = "zavazek";

    // Retezec pro zobrazeni vysledku
    String ls_vysl = "";
    /**
     * Loaded from preferences only in init_kalkulacka, so a changed setting applies when the
     * calculator screen is next built.
     */
    public Boolean gb_textZavazku = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView, because the init looks up calculator views that exist only
        // in this layout.
        init_kalkulacka();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each screen case inflates a fresh layout and reattaches its toolbar, since the old
        // toolbar view is discarded with the old layout.
        switch (id)
        {
            // Rebuilding the calculator layout loses all earlier entries, so init_kalkulacka
            // restores the default state and the stored text setting.
            case R.id.kalkulacka:
                setContentView(R.layout.activity_main);
                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                init_kalkulacka();
                return true;
            // init_tabulka fills cells by ids that belong to this layout, so it has to run after
            // setContentView.
            case R.id.action_doma:
                setContentView(R.layout.activity_tabulka);
                Toolbar toolbar_d = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_d);
                init_tabulka();
                return true;
            // The range table cells are filled from imp after the layout is in place.
            case R.id.action_imp:
                setContentView(R.layout.activity_imp);
                Toolbar toolbar_i = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_i);
                init_imp();
                return true;
            // This screen has no init step; its content comes entirely from the layout.
            case R.id.action_hry:
                setContentView(R.layout.activity_hry);
                Toolbar toolbar_h = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_h);
                return true;
            // The checkbox shows the stored flag, false when never set; onZavazek saves later
            // changes.
            case R.id.action_settings:
                setContentView(R.layout.activity_nastaveni);
                Toolbar toolbar_s = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_s);
                final SharedPreferences sp_1 = getSharedPreferences("T004pref", Context.MODE_PRIVATE);
                CheckBox cb_1 = findViewById(R.id.checkZavazek);
                cb_1.setChecked(sp_1.getBoolean(ZAVAZEK, false));
                return true;
            // External pages open through an ACTION_VIEW intent; the current screen is left
            // unchanged.
            case R.id.bkp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bkpraha.cz/")));
                return true;
            case R.id.cbs:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://czechbridge.cz/home")));
                return true;
            case R.id.eva:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://eva.fort.cz")));
                return true;
            // Shows a short toast built from two string resources, then switches to the about
            // layout.
            case R.id.o_programu:
                String s_text = getString(R.string.verze) + ", " + getString(R.string.autor);
                Toast.makeText(getApplicationContext(), s_text, Toast.LENGTH_SHORT).show();
                setContentView(R.layout.activity_o_programu);
                Toolbar toolbar_o = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_o);
                return true;
            // Closes this activity.
            case R.id.konec:
                finish();
                return true;
            case R.id.napoveda:
                setContentView(R.layout.activity_napoveda);
                Toolbar toolbar_n = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar_n);
                return true;
            // Same ACTION_VIEW pattern as the other external pages.
            case R.id.vp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://woefulwabbit.com/wbf-vp/")));
                return true;
        }
        // Any id not handled above goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Handler taking the tapped checkbox; commit writes the flag synchronously before returning.
     * The calculator picks up the new value only when init_kalkulacka next runs.
     */
    public void onZavazek(View view) {
        CheckBox cb_1 = (CheckBox) view;
        boolean checked = cb_1.isChecked();
        SharedPreferences sp_1 = getSharedPreferences("T004pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_1.edit();
        editor.putBoolean(ZAVAZEK, checked);
        editor.commit();
    }
    /**
     * Row n, for n from 1 to 12, pairs imp[n] with n and imp[n + 12] with n + 12, so rows 1 to 12
     * cover indexes 1 to 24 and imp[0] is never shown. This needs activity_imp to be current; with
     * another layout a lookup returns null and setText throws.
     */
    public void init_imp()
    {
        ((TextView) findViewById(R.id.r1s1)).setText(imp[1]);
        ((TextView) findViewById(R.id.r1s2)).setText(String.valueOf(1));
        ((TextView) findViewById(R.id.r1s3)).setText(imp[13]);
        ((TextView) findViewById(R.id.r1s4)).setText(String.valueOf(13));
        ((TextView) findViewById(R.id.r2s1)).setText(imp[2]);
        ((TextView) findViewById(R.id.r2s2)).setText(String.valueOf(2));
        ((TextView) findViewById(R.id.r2s3)).setText(imp[14]);
        ((TextView) findViewById(R.id.r2s4)).setText(String.valueOf(14));
        ((TextView) findViewById(R.id.r3s1)).setText(imp[3]);
        ((TextView) findViewById(R.id.r3s2)).setText(String.valueOf(3));
        ((TextView) findViewById(R.id.r3s3)).setText(imp[15]);
        ((TextView) findViewById(R.id.r3s4)).setText(String.valueOf(15));
        ((TextView) findViewById(R.id.r4s1)).setText(imp[4]);
        ((TextView) findViewById(R.id.r4s2)).setText(String.valueOf(4));
        ((TextView) findViewById(R.id.r4s3)).setText(imp[16]);
        ((TextView) findViewById(R.id.r4s4)).setText(String.valueOf(16));
        ((TextView) findViewById(R.id.r5s1)).setText(imp[5]);
        ((TextView) findViewById(R.id.r5s2)).setText(String.valueOf(5));
        ((TextView) findViewById(R.id.r5s3)).setText(imp[17]);
        ((TextView) findViewById(R.id.r5s4)).setText(String.valueOf(17));
        ((TextView) findViewById(R.id.r6s1)).setText(imp[6]);
        ((TextView) findViewById(R.id.r6s2)).setText(String.valueOf(6));
        ((TextView) findViewById(R.id.r6s3)).setText(imp[18]);
        ((TextView) findViewById(R.id.r6s4)).setText(String.valueOf(18));
        ((TextView) findViewById(R.id.r7s1)).setText(imp[7]);
        ((TextView) findViewById(R.id.r7s2)).setText(String.valueOf(7));
        ((TextView) findViewById(R.id.r7s3)).setText(imp[19]);
        ((TextView) findViewById(R.id.r7s4)).setText(String.valueOf(19));
        ((TextView) findViewById(R.id.r8s1)).setText(imp[8]);
        ((TextView) findViewById(R.id.r8s2)).setText(String.valueOf(8));
        ((TextView) findViewById(R.id.r8s3)).setText(imp[20]);
        ((TextView) findViewById(R.id.r8s4)).setText(String.valueOf(20));
        ((TextView) findViewById(R.id.r9s1)).setText(imp[9]);
        ((TextView) findViewById(R.id.r9s2)).setText(String.valueOf(9));
        ((TextView) findViewById(R.id.r9s3)).setText(imp[21]);
        ((TextView) findViewById(R.id.r9s4)).setText(String.valueOf(21));
        ((TextView) findViewById(R.id.r10s1)).setText(imp[10]);
        ((TextView) findViewById(R.id.r10s2)).setText(String.valueOf(10));
        ((TextView) findViewById(R.id.r10s3)).setText(imp[22]);
        ((TextView) findViewById(R.id.r10s4)).setText(String.valueOf(22));
        ((TextView) findViewById(R.id.r11s1)).setText(imp[11]);
        ((TextView) findViewById(R.id.r11s2)).setText(String.valueOf(11));
        ((TextView) findViewById(R.id.r11s3)).setText(imp[23]);
        ((TextView) findViewById(R.id.r11s4)).setText(String.valueOf(23));
        ((TextView) findViewById(R.id.r12s1)).setText(imp[12]);
        ((TextView) findViewById(R.id.r12s2)).setText(String.valueOf(12));
        ((TextView) findViewById(R.id.r12s3)).setText(imp[24]);
        ((TextView) findViewById(R.id.r12s4)).setText(String.valueOf(24));
    }
    /**
     * Fills ten rows with fixed numbers; the first and fourth columns run 21 to 30 and 31 to 40.
     * The r*s* ids resolve within activity_tabulka, which must be current.
     */
    public void init_tabulka()
    {
        ((TextView) findViewById(R.id.r1s1)).setText(String.valueOf(21));
        ((TextView) findViewById(R.id.r1s2)).setText(String.valueOf(50));
        ((TextView) findViewById(R.id.r1s3)).setText(String.valueOf(50));
        ((TextView) findViewById(R.id.r1s4)).setText(String.valueOf(31));
        ((TextView) findViewById(R.id.r1s5)).setText(String.valueOf(500));
        ((TextView) findViewById(R.id.r1s6)).setText(String.valueOf(700));
        ((TextView) findViewById(R.id.r2s1)).setText(String.valueOf(22));
        ((TextView) findViewById(R.id.r2s2)).setText(String.valueOf(100));
        ((TextView) findViewById(R.id.r2s3)).setText(String.valueOf(100));
        ((TextView) findViewById(R.id.r2s4)).setText(String.valueOf(32));
        ((TextView) findViewById(R.id.r2s5)).setText(String.valueOf(920));
        ((TextView) findViewById(R.id.r2s6)).setText(String.valueOf(1370));
        ((TextView) findViewById(R.id.r3s1)).setText(String.valueOf(23));
        ((TextView) findViewById(R.id.r3s2)).setText(String.valueOf(140));
        ((TextView) findViewById(R.id.r3s3)).setText(String.valueOf(140));
        ((TextView) findViewById(R.id.r3s4)).setText(String.valueOf(33));
        ((TextView) findViewById(R.id.r3s5)).setText(String.valueOf(950));
        ((TextView) findViewById(R.id.r3s6)).setText(String.valueOf(1400));
        ((TextView) findViewById(R.id.r4s1)).setText(String.valueOf(24));
        ((TextView) findViewById(R.id.r4s2)).setText(String.valueOf(170));
        ((TextView) findViewById(R.id.r4s3)).setText(String.valueOf(170));
        ((TextView) findViewById(R.id.r4s4)).setText(String.valueOf(34));
        ((TextView) findViewById(R.id.r4s5)).setText(String.valueOf(980));
        ((TextView) findViewById(R.id.r4s6)).setText(String.valueOf(1430));
        ((TextView) findViewById(R.id.r5s1)).setText(String.valueOf(25));
        ((TextView) findViewById(R.id.r5s2)).setText(String.valueOf(400));
        ((TextView) findViewById(R.id.r5s3)).setText(String.valueOf(600));
        ((TextView) findViewById(R.id.r5s4)).setText(String.valueOf(35));
        ((TextView) findViewById(R.id.r5s5)).setText(String.valueOf(1000));
        ((TextView) findViewById(R.id.r5s6)).setText(String.valueOf(1460));
        ((TextView) findViewById(R.id.r6s1)).setText(String.valueOf(26));
        ((TextView) findViewById(R.id.r6s2)).setText(String.valueOf(420));
        ((TextView) findViewById(R.id.r6s3)).setText(String.valueOf(620));
        ((TextView) findViewById(R.id.r6s4)).setText(String.valueOf(36));
        ((TextView) findViewById(R.id.r6s5)).setText(String.valueOf(1440));
        ((TextView) findViewById(R.id.r6s6)).setText(String.valueOf(2140));
        ((TextView) findViewById(R.id.r7s1)).setText(String.valueOf(27));
        ((TextView) findViewById(R.id.r7s2)).setText(String.valueOf(440));
        ((TextView) findViewById(R.id.r7s3)).setText(String.valueOf(640));
        ((TextView) findViewById(R.id.r7s4)).setText(String.valueOf(37));
        ((TextView) findViewById(R.id.r7s5)).setText(String.valueOf(1470));
        ((TextView) findViewById(R.id.r7s6)).setText(String.valueOf(2170));
        ((TextView) findViewById(R.id.r8s1)).setText(String.valueOf(28));
        ((TextView) findViewById(R.id.r8s2)).setText(String.valueOf(470));
        ((TextView) findViewById(R.id.r8s3)).setText(String.valueOf(670));
        ((TextView) findViewById(R.id.r8s4)).setText(String.valueOf(38));
        ((TextView) findViewById(R.id.r8s5)).setText(String.valueOf(1470));
        ((TextView) findViewById(R.id.r8s6)).setText(String.valueOf(2170));
        ((TextView) findViewById(R.id.r9s1)).setText(String.valueOf(29));
        ((TextView) findViewById(R.id.r9s2)).setText(String.valueOf(470));
        ((TextView) findViewById(R.id.r9s3)).setText(String.valueOf(670));
        ((TextView) findViewById(R.id.r9s4)).setText(String.valueOf(39));
        ((TextView) findViewById(R.id.r9s5)).setText(String.valueOf(1500));
        ((TextView) findViewById(R.id.r9s6)).setText(String.valueOf(2200));
        ((TextView) findViewById(R.id.r10s1)).setText(String.valueOf(30));
        ((TextView) findViewById(R.id.r10s2)).setText(String.valueOf(500));
        ((TextView) findViewById(R.id.r10s3)).setText(String.valueOf(700));
        ((TextView) findViewById(R.id.r10s4)).setText(String.valueOf(40));
        ((TextView) findViewById(R.id.r10s5)).setText(String.valueOf(1520));
        ((TextView) findViewById(R.id.r10s6)).setText(String.valueOf(2220));
    }
    /**
     * Resets the calculator to level 1, code 5, no double, value 1 and 7 tricks, shows that
     * result, and attaches the seek bar listener. Callers must have set activity_main as the
     * content view first.
     */
    public void init_kalkulacka()
    {
        // vychozi nastaveni kalkulacky
        ll_zavazek = 1;
        ll_barva = 5;
        ll_kontra = 1;
        ll_druha = 1;
        ll_splneno = 7;
        ll_vysledek = 90;
        // The file name and key must match those used by onZavazek and the settings screen, or the
        // flag reads as false.
        final SharedPreferences sp_1 = getSharedPreferences("T004pref", Context.MODE_PRIVATE);
        gb_textZavazku = sp_1.getBoolean(ZAVAZEK, false);
        // Vypocet builds ls_vysl from the defaults set above, so the state must be reset before
        // this call.
        Vypocet();
        // All level buttons are cleared, then the level 1 and code 5 buttons are darkened to match
        // the defaults.
        puvodni_pozadi_c();
        findViewById(R.id.bt_c1).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        findViewById(R.id.bt_nt).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        ((TextView) findViewById(R.id.pocet_zdvihu)).setText(String.valueOf(ll_splneno));
        ((TextView) findViewById(R.id.vysledek)).setText(ls_vysl);

        // onProgressChanged fires both for user drags and for setProgress calls from the level
        // buttons, so ll_splneno always follows the bar. It does not recompute; the result updates
        // on release or through the explicit Vypocet calls in the buttons.
        sb_1 = findViewById(R.id.seekBar1);
        sb_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // No range check here; Vypocet resets everything if the value is outside 0 to 13.
                ll_splneno = progress;
                ((TextView) findViewById(R.id.pocet_zdvihu)).setText(String.valueOf(ll_splneno));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            // Recomputes once when the finger lifts, rather than on every step of the drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {Vypocet();}
        });
    }
    /**
     * Clears all eight level buttons; each caller then darkens the chosen one, so exactly one
     * stays highlighted.
     */
    public void puvodni_pozadi_c()
    {
        findViewById(R.id.bt_c0).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c1).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c2).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c3).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c4).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c5).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c6).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_c7).setBackgroundResource(R.drawable.buttonshape_ct);
    }
    /**
     * Same reset for the five suit buttons, used before one is darkened.
     */
    public void puvodni_pozadi_z()
    {
        findViewById(R.id.bt_tref).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_karo).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_srdce).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_pik).setBackgroundResource(R.drawable.buttonshape_ct);
        findViewById(R.id.bt_nt).setBackgroundResource(R.drawable.buttonshape_ct);
    }
    /**
     * Returns to a state with no level chosen and zero tricks, and resets the double and value
     * buttons to their first state. It does not call Vypocet, so it is safe for Vypocet to call
     * it, with no recursion; tlacC0 recomputes afterwards.
     */
    public void nulovani()
    {
        puvodni_pozadi_c();
        puvodni_pozadi_z();
        findViewById(R.id.bt_kontra).setBackgroundResource(R.drawable.buttonshape_ct);
        ((TextView) findViewById(R.id.bt_kontra)).setText(R.string.bezkontra);
        findViewById(R.id.bt_druha).setBackgroundResource(R.drawable.buttonshape_ct);
        ((TextView) findViewById(R.id.bt_druha)).setText(R.string.prvni);
        // Level 0 makes Vypocet force the result to 0 and suppresses the text form.
        ll_zavazek = 0;
        ll_barva = 5;
        ll_kontra = 1;
        ll_druha = 1;
        ll_splneno = 0;
        ((TextView) findViewById(R.id.pocet_zdvihu)).setText(String.valueOf(ll_splneno));
        // Code 5 is darkened because ll_barva was reset to 5.
        findViewById(R.id.bt_nt).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        // Keeps the bar in step with ll_splneno; if progress is already 0, no callback fires, and
        // ll_splneno is 0 anyway.
        sb_1.setProgress(0);
    }
    /**
     * Clears the whole entry; Vypocet then shows 0 because the level is 0.
     */
    public void tlacC0(View button)
    {
        nulovani();
        findViewById(R.id.bt_c0).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacC1(View button)
    {
        ll_zavazek = 1;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c1).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        // Presets the tricks to level plus six, here 7, so the level starts exactly made; the
        // listener copies 7 into ll_splneno before Vypocet reads it.
        sb_1.setProgress(7);
        Vypocet();
    }
    public void tlacC2(View button)
    {
        // Same pattern as tlacC1: level 2 with the bar preset to 8.
        ll_zavazek = 2;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c2).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        sb_1.setProgress(8);
        Vypocet();
    }
    public void tlacC3(View button)
    {
        ll_zavazek = 3;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c3).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        sb_1.setProgress(9);
        Vypocet();
    }
    public void tlacC4(View button)
    {
        ll_zavazek = 4;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c4).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        // Level 4 presets 10 tricks; each level button uses level plus six.
        sb_1.setProgress(10);
        Vypocet();
    }
    public void tlacC5(View button)
    {
        ll_zavazek = 5;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c5).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        sb_1.setProgress(11);
        Vypocet();
    }
    public void tlacC6(View button)
    {
        ll_zavazek = 6;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c6).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        sb_1.setProgress(12);
        Vypocet();
    }
    public void tlacC7(View button)
    {
        ll_zavazek = 7;
        puvodni_pozadi_c();
        findViewById(R.id.bt_c7).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        sb_1 = findViewById(R.id.seekBar1);
        // Level 7 presets all 13 tricks, the largest trick count Vypocet accepts.
        sb_1.setProgress(13);
        Vypocet();
    }
    /**
     * Suit handlers change only the code and its highlight; the level and tricks are kept, and the
     * result is recomputed.
     */
    public void tlacTref(View button)
    {
        ll_barva = 1;
        puvodni_pozadi_z();
        findViewById(R.id.bt_tref).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacKaro(View button)
    {
        ll_barva = 2;
        puvodni_pozadi_z();
        findViewById(R.id.bt_karo).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacSrdce(View button)
    {
        ll_barva = 3;
        puvodni_pozadi_z();
        findViewById(R.id.bt_srdce).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacPik(View button)
    {
        ll_barva = 4;
        puvodni_pozadi_z();
        findViewById(R.id.bt_pik).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacBT(View button)
    {
        // Code 5 is the only code that adds the extra nt amount in Vypocet.
        ll_barva = 5;
        puvodni_pozadi_z();
        findViewById(R.id.bt_nt).setBackgroundResource(R.drawable.buttonshape_ct_dark);
        Vypocet();
    }
    public void tlacKontra(View button)
    {
        // Cycles 1, 2, 4, then back to 1, changing color and label each step. A value outside
        // these three is left as is, and only recomputed.
        if (ll_kontra == 1)
        {
            ll_kontra = 2;
            findViewById(R.id.bt_kontra).setBackgroundResource(R.drawable.buttonshape_ct_red);
            ((TextView) findViewById(R.id.bt_kontra)).setText(R.string.skontra);
        }
        else if (ll_kontra == 2)
        {
            ll_kontra = 4;
            findViewById(R.id.bt_kontra).setBackgroundResource(R.drawable.buttonshape_ct_blue);
            ((TextView) findViewById(R.id.bt_kontra)).setText(R.string.srekontra);
        }
        else if (ll_kontra == 4)
        {
            ll_kontra = 1;
            findViewById(R.id.bt_kontra).setBackgroundResource(R.drawable.buttonshape_ct);
            ((TextView) findViewById(R.id.bt_kontra)).setText(R.string.bezkontra);
        }
        Vypocet();
    }
    public void tlacDruha(View button)
    {
        // Toggles between 1 and 2 with matching color and label, then recomputes.
        if (ll_druha == 1)
        {
            ll_druha = 2;
            findViewById(R.id.bt_druha).setBackgroundResource(R.drawable.buttonshape_ct_red);
            ((TextView) findViewById(R.id.bt_druha)).setText(R.string.druha);
        }
        else if (ll_druha == 2)
        {
            ll_druha = 1;
            findViewById(R.id.bt_druha).setBackgroundResource(R.drawable.buttonshape_ct);
            ((TextView) findViewById(R.id.bt_druha)).setText(R.string.prvni);
        }
        Vypocet();
    }
    /**
     * Turns the ll_* fields into a score, stores it in ll_vysledek, and writes ls_vysl to the
     * result view. Negative values mean the level was not reached; positive values are trick score
     * plus premiums.
     */
    public void Vypocet()
    {
        int z, b, k, d;
        int s, V, hra, msl, vsl, h, nt, nh, bn;
        // nulovani zeroes the level, so the code below ends with V = 0.
        if (ll_splneno < 0 || ll_splneno > 13) {nulovani();}
        z = ll_zavazek;
        // s is tricks beyond six; the level is made when s is at least z.
        s = ll_splneno -6;
        b = ll_barva;
        k = ll_kontra;
        d = ll_druha;
        V = 0;
        // Short by z - s tricks.
        if (z > s)
        {
            if (k == 1)
            {
                // 50 per missing trick, times d: two short with d = 2 gives -200.
                V = (s - z) * 50 * d;
            }
            else
            {
                if (d == 1)
                {
                    // With d = 1 the first three tricks short cost 100, 200 and 200, so one short
                    // gives -200 + 100 = -100 and three short give -500. From the fourth on, each
                    // costs 300: four short gives (-3) * 300 + 100 = -800.
                    if (z - s < 4)
                    {
                        V = (s - z) * 200 + 100;
                    }
                    else
                    {
                        V = (s - z + 1) * 300 + 100;
                    }
                }
                else
                {
                    // With d = 2 the first trick short costs 200 and each later one 300: one short
                    // gives -200 and two short give -500.
                    V = (s - z) * 300 + 100;
                }
                // k is 2 or 4 here, so k / 2 divides exactly: ×1 when k is 2 and ×2 when k is 4.
                V = V * k / 2;
            }
        }
        else
        {
            h = 20;
            bn = 0;
            // The extra 10 is scaled by k, like the per-level score.
            nt = 10 * k;
            // Premie za hru a slemy podle druhe hry
            hra =  100 + 200 * d;
            // hra above is 300 or 500; slam premiums are 500 or 750 for level 6 and 1000 or 1500
            // for level 7, chosen by d.
            msl =  250 + 250 * d;
            vsl =  500 + 500 * d;
            // Codes 3 to 5 score 30 per level; codes 1 and 2 keep 20.
            if (b == 3 || b == 4 || b == 5) h = 30;
            nh = h * k;
            if (k > 1) // prirazka za kontru
            {
                // Doubled overtricks ignore the suit: 50 * d * k gives 100 or 200 each when k is
                // 2, and twice that when k is 4. bn adds a flat 50 or 100 for making the level.
                nh = 50 * d * k;
                bn = 25 * k;
            }
            if (b == 5) V = nt; else V = 0;
            V = V + h * z * k;
            // The 100 threshold applies to the trick score including the extra for code 5. Level 3
            // with code 5 gives 10 + 90 = 100, which takes hra; level 2 with code 3 gives 60,
            // which gets only 50.
            if (V < 100) V=V+50; else { V = V+hra;}
            // Example: level 4, code 3, k = 1, d = 1, 10 tricks gives 120 + 300 = 420 with no
            // overtricks. Level 2, code 1, k = 2, 8 tricks gives 80 + 50 + 50 = 180.
            V = V + (s - z) * nh + bn;
            if (z == 6) V = V + msl;
            if (z == 7) V = V + vsl;
        }
        // Pokud neni zvoleny pocet let je vysledek na nule
        if (z == 0 || b == 0) {V = 0;}
        // Stored before the text is built, because the text is appended after the optional prefix.
        ll_vysledek=V;
        // Reset each call; the text is rebuilt from scratch, never appended to the previous one.
        ls_vysl = "";
        // Zakladni nastaveni pismen
        ((TextView) findViewById(R.id.vysledek)).setTextSize(54);
        // je-li povoleno psani textu a proveden zavazek, pise se text k vysledku
        if (ll_zavazek != 0 && gb_textZavazku == true)
        {
            // Prefix text comes from string resources, so its wording is set outside this class.
            switch (ll_druha)
            {
                case 1:
                    ls_vysl = ls_vysl+ getString(R.string.znak_prvni);
                    break;
                case 2:
                    ls_vysl = ls_vysl+ getString(R.string.znak_druha);
                    break;
            }
            // Adds the level number after the value symbol, for example a space then 3.
            ls_vysl = ls_vysl+" "+ll_zavazek;

            switch (ll_barva)
            {
                case 1:
                    ls_vysl = ls_vysl+ getString(R.string.tref);
                    break;
                case 2:
                    ls_vysl = ls_vysl+ getString(R.string.karo);
                    break;
                case 3:
                    ls_vysl = ls_vysl+ getString(R.string.srdce);
                    break;
                case 4:
                    ls_vysl = ls_vysl+ getString(R.string.pik);
                    break;
                case 5:
                    ls_vysl = ls_vysl+ getString(R.string.bt);
                    break;
            }
            // One or two x marks follow the suit text for k = 2 or 4; k = 1 adds only a space.
            switch (ll_kontra)
            {
                case 1:
                    ls_vysl = ls_vysl+ " ";
                    break;
                case 2:
                    ls_vysl = ls_vysl+ "x ";
                    break;
                case 4:
                    ls_vysl = ls_vysl+ "xx ";
                    break;
            }
            // Tricks are shown relative to level plus six: level 3 with 9 tricks shows =, with 11
            // shows +2, and with 7 shows -2.
            if (ll_splneno == ll_zavazek + 6) ls_vysl = ls_vysl + "=";
            if (ll_splneno > ll_zavazek + 6) ls_vysl = ls_vysl + "+" + (ll_splneno - ll_zavazek - 6);
            if (ll_splneno < ll_zavazek +6) ls_vysl = ls_vysl + "-" + (ll_zavazek + 6 - ll_splneno);
            // The spaces separate the text form from the number; the longer text is drawn smaller
            // and right-aligned so it fits.
            ls_vysl = ls_vysl + "   ";
            ((TextView) findViewById(R.id.vysledek)).setTextSize(36);
            ((TextView) findViewById(R.id.vysledek)).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        }
        // nezavisle na barve, zobrazi cisly
        ls_vysl = ls_vysl + ll_vysledek;
        ((TextView) findViewById(R.id.vysledek)).setText(ls_vysl);
    }
}
