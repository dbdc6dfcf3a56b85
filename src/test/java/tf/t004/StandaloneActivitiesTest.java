/*
 * Starts the secondary activities directly, with no launcher intent or menu, to check that each
 * inflates its own layout and that the setting stored by Nastaveni reaches MainActivity.
 * Robolectric gives each test a fresh application, so the preference starts unset and lasts only
 * across the activities started within one test.
 */
package tf.t004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: HryActivity, IMPActivity, Nastaveni, O_programu and tabulkaActivity started on their own. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneActivitiesTest {
    private static <T extends Activity> T start(Class<T> c) {
        // Uses the default intent.
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void nastaveniStoresTheSettingTheCalculatorReads() {
        CheckBox cb = start(Nastaveni.class).findViewById(R.id.checkZavazek);
        assertFalse(cb.isChecked());
        cb.performClick();
        // A second Nastaveni reads the box back from storage, showing the click was saved and not
        // just toggled on screen.
        assertTrue(((CheckBox) start(Nastaveni.class).findViewById(R.id.checkZavazek)).isChecked());
        // Started after the setting is saved, the calculator shows contract text straight away.
        MainActivity a = start(MainActivity.class);
        assertEquals(a.getString(R.string.znak_prvni) + " 1" + a.getString(R.string.bt) + " =   90",
                ((TextView) a.findViewById(R.id.vysledek)).getText().toString());
    }

    @Test
    public void otherActivitiesOpenTheirLayouts() {
        // Finding the last cell shows the whole table layout was inflated.
        assertNotNull(start(IMPActivity.class).findViewById(R.id.r12s4));
        assertNotNull(start(tabulkaActivity.class).findViewById(R.id.r10s6));
        Activity hry = start(HryActivity.class);
        assertEquals(hry.getString(R.string.text_hry), MainActivityTest.screenText(hry));
        Activity o = start(O_programu.class);
        assertEquals(o.getString(R.string.text_o_programu), MainActivityTest.screenText(o));
    }
}
