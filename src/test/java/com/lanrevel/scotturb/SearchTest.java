/*
 * These tests cover search from the intro. The search helper taps the third intro picture, types
 * the text, presses the search button and follows to the MainActivity that shows the results.
 * Results are marked by city id 3, carry the text as filter_pontosInteresse, and list matching
 * points from both cities on a single page.
 */
package com.lanrevel.scotturb;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppDriver {

    static MainActivity search(String text) throws Exception {
        // The third intro picture opens PesquisarActivity, as IntroTest checks.
        PesquisarActivity pesquisar = (PesquisarActivity) tapIntro(3);
        ((EditText) pesquisar.findViewById(R.id.pesquisar_texto)).setText(text);
        pesquisar.findViewById(R.id.pesquisar_botao).performClick();
        return follow(pesquisar, MainActivity.class);
    }

    @Test
    public void aNameListsTheMatchingPointsOfBothCities() throws Exception {
        MainActivity results = search("Museu");
        // City id 3 marks a search result rather than a city, and the title reads "Pesquisar".
        assertEquals(3, results.getIntent().getIntExtra("IDCIDADE", 0));
        assertEquals("Museu", results.filter_pontosInteresse);
        assertEquals("Pesquisar", ((TextView) results.findViewById(R.id.title_actionbar)).getText().toString());
        ViewPager pager = results.findViewById(R.id.container);
        assertEquals(1, pager.getAdapter().getCount());
        ListView points = loaded(page(pager, 0).getView().findViewById(android.R.id.list));
        // The two matches come from city 1 and then city 2, in that order.
        assertEquals(2, points.getAdapter().getCount());
        assertEquals(1, ((PontoDeInteresse) points.getAdapter().getItem(0)).id_cidade);
        assertEquals(2, ((PontoDeInteresse) points.getAdapter().getItem(1)).id_cidade);

        // Tapping the second match opens InfoActivity with that point, "Museu do Mar", as its
        // extra.
        tapRow(points, 1);
        assertEquals("Museu do Mar", ((PontoDeInteresse) follow(results, InfoActivity.class).getIntent()
                .getSerializableExtra("IDPONTOINTERESSE")).nome);
    }

    @Test
    public void anEmptyTextListsNothing() throws Exception {
        ListView points = page((ViewPager) search("").findViewById(R.id.container), 0).getView().findViewById(android.R.id.list);
        // The list is filled after loading, so the test waits for an adapter before checking that
        // an empty text gives zero rows.
        waitUntil(() -> points.getAdapter() != null);
        assertEquals(0, points.getAdapter().getCount());
    }
}
