/*
 * Only inflates the activity_o_programu layout on creation, with no logic, input handling or
 * stored state.
 */
package tf.t004;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class O_programu extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_programu);
    }
}
