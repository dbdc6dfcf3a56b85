package tf.t004;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Nastaveni extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nastaveni);
    }

    /**
     * A layout onClick binding needs this exact name, public, one View parameter.
     */
    public void onZavazek(View view) {
    }
}
