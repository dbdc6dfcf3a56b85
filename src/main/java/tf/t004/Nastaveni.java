/*
 * A settings screen holds one checkbox mirroring the boolean "zavazek" in the private "T004pref"
 * preferences: onCreate reads it into the box, defaulting to unchecked, and onZavazek stores each
 * change.
 */
package tf.t004;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

public class Nastaveni extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nastaveni);
        // The same preference as MainActivity's settings screen: "T004pref", key ZAVAZEK.
        final SharedPreferences sp_1 = getSharedPreferences("T004pref", Context.MODE_PRIVATE);
        ((CheckBox) findViewById(R.id.checkZavazek)).setChecked(sp_1.getBoolean("zavazek", false));
    }

    /**
     * Casts the view it receives to CheckBox, so it works only when a CheckBox triggers it.
     */
    public void onZavazek(View view) {
        SharedPreferences sp_1 = getSharedPreferences("T004pref", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before the handler returns.
        sp_1.edit().putBoolean("zavazek", ((CheckBox) view).isChecked()).commit();
    }
}
