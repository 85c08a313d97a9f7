/*
 * Language picker: rows come from IdiomasListAdapter, and tapping one saves its position with
 * Utils.saveLanguage, applies it with Utils.change_language, then opens a new IntroActivity. The
 * custom back arrow finishes this screen, and the title gets the bold Museo Sans face.
 */
package com.lanrevel.scotturb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrevel.scotturb.Fragments.IdiomasListAdapter;

public class IdiomaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idiomas_list_activity);
        ListView listview = (ListView) findViewById(R.id.idioma_listview);
        listview.setAdapter(new IdiomasListAdapter(this));

        // Captured because inside the listener `this` is the anonymous class, not the activity.
        final IdiomaActivity activity = this;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row index itself is what gets saved, so reordering the adapter's rows
                // changes the value each row saves.
                Utils.saveLanguage(activity, position);
                // Saving comes before change_language, which receives only the activity and no
                // language value.
                Utils.change_language(activity);

                // This activity is not finished, so pressing back in the new IntroActivity returns
                // to this list.
                Intent intentIntro = new Intent(activity, IntroActivity.class);
                startActivity(intentIntro);
            }
        });

        TextView title_actionbar = (TextView) findViewById(R.id.title_actionbar);
        ImageView back_actionbar = (ImageView) findViewById(R.id.back_actionbar);

        Typeface font = Typeface.createFromAsset(getAssets(), "Museo Sans/MuseoSans_900.otf");
        title_actionbar.setTypeface(font);
        back_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
