/*
 * These tests cover IntroActivity. Its start creates scotturb.db and pages three language-specific
 * pictures, each opening its own screen. A language chosen in IdiomaActivity is kept and changes
 * the button label, the locale and the pictures. A later start leaves an existing database
 * untouched.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanrevel.scotturb.DB.ScotturbDBHelper;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroTest extends AppDriver {

    @Test
    public void startCreatesTheDatabaseAndPagesTheThreeImages() throws Exception {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        assertTrue(intro.getDatabasePath("scotturb.db").exists());
        assertEquals("Português", ((Button) intro.findViewById(R.id.change_language)).getText().toString());
        ViewPager pager = intro.findViewById(R.id.pager_intro_fragment);
        assertEquals(3, pager.getAdapter().getCount());
        // These are the Portuguese pictures, because no language has been chosen yet.
        int[] images = { R.drawable.homedescubrasintra_pt, R.drawable.homedescubracascais_pt, R.drawable.home_pesquisar_pt };
        for (int page = 0; page < 3; page++)
            assertEquals(images[page], drawableRes(view(page(pager, page), R.id.image_image_fragment)));

        intro.findViewById(R.id.change_language).performClick();
        follow(intro, IdiomaActivity.class);
    }

    @Test
    public void eachImageOpensItsScreen() throws Exception {
        // The first two pictures open MainActivity with city ids 1 and 2, and the third opens the
        // search screen.
        assertEquals(1, openCity(1).getIntent().getIntExtra("IDCIDADE", 0));
        assertEquals(2, openCity(2).getIntent().getIntExtra("IDCIDADE", 0));
        assertTrue(tapIntro(3) instanceof PesquisarActivity);
    }

    @Test
    public void aChosenLanguageIsKeptAndShownByTheIntro() throws Exception {
        IdiomaActivity idiomas = start(IdiomaActivity.class, new Intent());
        ListView list = idiomas.findViewById(R.id.idioma_listview);
        assertEquals(7, list.getAdapter().getCount());
        // Row 1 of the seven languages is English, as the checks after returning to the intro
        // show.
        tapRow(list, 1);

        IntroActivity intro = follow(idiomas, IntroActivity.class);
        assertEquals("English", ((Button) intro.findViewById(R.id.change_language)).getText().toString());
        assertEquals("en", intro.getResources().getConfiguration().locale.getLanguage());
        ImageView sintra = view(page((ViewPager) intro.findViewById(R.id.pager_intro_fragment), 0), R.id.image_image_fragment);
        assertEquals(R.drawable.homedescubrasintra_en, drawableRes(sintra));
    }

    @Test
    public void aLaterStartKeepsTheDatabaseAsItIs() throws Exception {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        File path = intro.getDatabasePath("scotturb.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // All routes are deleted before the restart, so a copy of the shipped database over the
        // file would bring them back.
        db.execSQL("DELETE FROM Rotas");
        db.close();

        start(IntroActivity.class, new Intent());
        new ScotturbDBHelper(intro).createDatabase();
        db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // A count of zero after both the restart and a direct createDatabase call shows that
        // neither replaced the existing file.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "Rotas"));
        db.close();
    }
}
