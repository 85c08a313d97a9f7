/*
 * One button opens a results screen for the text typed so far. Each tap starts another
 * MainActivity.
 */
package com.lanrevel.scotturb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Search: opens the results screen, MainActivity with city 3, on the typed name.
 */
public class PesquisarActivity extends Activity {

    public static final String FILTER_TOKEN = "PESQUISA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pesquisar_activity);

        final EditText texto = (EditText) findViewById(R.id.pesquisar_texto);
        // Inside the listener, this refers to the listener, so the activity is kept here for the
        // Intent.
        final PesquisarActivity activity = this;
        findViewById(R.id.pesquisar_botao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(activity, MainActivity.class);
                // City 3 gives MainActivity its search title and only the points tab.
                intentMain.putExtra(IntroActivity.SAVE_TOKEN, 3);
                // MainActivity reads this back into filter_pontosInteresse. An empty field sends
                // an empty string.
                intentMain.putExtra(FILTER_TOKEN, texto.getText().toString());
                startActivity(intentMain);
            }
        });
    }
}
