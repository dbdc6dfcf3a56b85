/*
 * Builds MainActivity without a launch intent, drives it to resumed, and prints the build's
 * version name with the starting trick count and result. A startup problem shows only as an
 * exception thrown from setup().
 */
package tf.t004;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts T004 under Robolectric (its host here) as the launcher does, and prints what the
 * calculator shows. It asserts nothing; run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("T004 " + BuildConfig.VERSION_NAME + ": "
                + ((TextView) a.findViewById(R.id.pocet_zdvihu)).getText() + " tricks, result "
                + ((TextView) a.findViewById(R.id.vysledek)).getText());
    }
}
