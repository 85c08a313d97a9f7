/*
 * Drives the city screens of Sintra (1) and Cascais (2) through AppDriver. Each test opens a city
 * from the intro, moves the outer pager to a tab, waits for its list or images to load, and checks
 * rows, icons and the activities that taps start. The expected counts, names, times and
 * coordinates come from the app's database and strings, so they change with that data. Tapping a
 * route or ticket swaps the outer pager's adapter, so tests fetch the page again with page() after
 * each tap.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.PostoDeVendas.PostosVenda;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.Fragments.BilhetesDetalhesFragment;
import com.lanrevel.scotturb.Fragments.RotasPontosFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityTest extends AppDriver {

    /**
     * Reads the text of one TextView inside a row that the adapter built.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cityScreenHasItsTitleAndTabsAndCloses() throws Exception {
        // City 2 opens Cascais, which gets the four city tabs rather than the single search tab.
        MainActivity cascais = openCity(2);
        assertEquals("Cascais", ((TextView) cascais.findViewById(R.id.title_actionbar)).getText().toString());
        ViewPager pager = cascais.findViewById(R.id.container);
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = { "Rotas", "Pontos", "Bilhetes", "Mapa" };
        for (int tab = 0; tab < 4; tab++)
            assertEquals(titles[tab], pager.getAdapter().getPageTitle(tab));

        // Both the back arrow and the app icon finish the screen, and each is checked on a
        // different city.
        cascais.findViewById(R.id.back_actionbar).performClick();
        assertTrue(cascais.isFinishing());
        MainActivity sintra = openCity(1);
        sintra.findViewById(R.id.icon_actionbar).performClick();
        assertTrue(sintra.isFinishing());
    }

    @Test
    public void sideMenuOpensFadesClosesAndLeads() throws Exception {
        MainActivity main = openCity(1);
        View menu = main.findViewById(R.id.menu_lateral), content = main.findViewById(R.id.container);
        assertEquals(View.INVISIBLE, menu.getVisibility());

        main.findViewById(R.id.settings_actionbar).performClick();
        // Idling one second lets the slide and the alpha fade finish, so alpha reads its end
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.title_actionbar).getVisibility());
        // Opening fades the content to 0.2, and closing brings it back to 1.
        assertEquals(0.2f, content.getAlpha(), 0.01f);

        main.findViewById(R.id.close_settings_actionbar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_actionbar).getVisibility());
        assertEquals(1f, content.getAlpha(), 0.01f);

        main.findViewById(R.id.settings_actionbar).performClick();
        // Two taps without idling: Animations sets visibility at once, so the second tap already
        // sees the menu open and closes it.
        main.findViewById(R.id.settings_actionbar).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());

        main.findViewById(R.id.descobrir_cascais_menu).performClick();
        // The menu's city links start MainActivity with the city in the IDCIDADE extra, here 2 and
        // then 1.
        assertEquals(2, follow(main, MainActivity.class).getIntent().getIntExtra("IDCIDADE", 0));
        main.findViewById(R.id.descobrir_sintra_menu).performClick();
        assertEquals(1, follow(main, MainActivity.class).getIntent().getIntExtra("IDCIDADE", 0));
        main.findViewById(R.id.pesquisar_menu).performClick();
        follow(main, PesquisarActivity.class);
    }

    @Test
    public void aTappedRouteShowsItsStopsAndTimetable() throws Exception {
        MainActivity main = openCity(1);
        ViewPager pager = main.findViewById(R.id.container);
        // Tab 0 of Sintra lists its 3 routes. The route image is read off the UI thread, so the
        // test waits for it before tapping.
        ListView routes = loaded(page(pager, 0).getView().findViewById(android.R.id.list));
        assertEquals(3, routes.getAdapter().getCount());
        ImageView picture = row(routes, 0).findViewById(R.id.background_rota_elem_list_fragment);
        waitUntil(() -> picture.getDrawable() != null);
        tapRow(routes, 0);

        // The tap gave the pager a new adapter, so page() fetches tab 0 again and finds the stops
        // fragment where the list was.
        Fragment route = page(pager, 0);
        assertTrue(route instanceof RotasPontosFragment);
        ViewPager routePages = view(route, R.id.pager_rota_elem_list_fragment);
        Fragment stopsPage = page(routePages, 0);
        // Stops come in ordem order. The four names are checked one by one, and the count checks
        // that there is no fifth.
        ListView stops = loaded(view(stopsPage, R.id.rotas_list_rotas));
        String[] names = { "Estação de Sintra", "Palácio da Vila", "Parque da Serra", "Portela de Sintra" };
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], ((RotaPonto) stops.getAdapter().getItem(i)).nome);
        assertEquals(names.length, stops.getAdapter().getCount());
        // Two stops with dist1 and one with dist2: a line and a label each.
        RelativeLayout lines = view(stopsPage, R.id.rotas_main_content);
        assertEquals(6, lines.getChildCount());
        // Child 1 is the first label, a distance written with a decimal comma: 1,2 km.
        assertEquals("1,2 km", ((TextView) lines.getChildAt(1)).getText().toString());

        // A stop that is a point of interest opens it; a plain stop doesn't.
        tapRow(stops, 0);
        // getNextStartedActivity returns null when the tap started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(stops, 1);
        InfoActivity info = follow(main, InfoActivity.class);
        assertEquals(1, ((PontoDeInteresse) info.getIntent().getSerializableExtra("IDPONTOINTERESSE")).id);

        // The timetable has the stops that have times, each with its three days and footnote.
        ExpandableListView timetable = view(page(routePages, 1), R.id.horarios_expandableListView);
        waitUntil(() -> timetable.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = timetable.getExpandableListAdapter();
        // Three groups against four stops, so only the stops with times get a group.
        assertEquals(3, groups.getGroupCount());
        assertEquals("Estação de Sintra", text(groups.getGroupView(0, false, null, timetable), R.id.nome_rota_ponto_elem_fragment));
        assertTrue(timetable.expandGroup(0));
        // Group 0 has five children: the day header at 0, time rows at 1 to 3, and the footnote at
        // 4.
        assertEquals(5, groups.getChildrenCount(0));
        View header = groups.getChildView(0, 0, false, null, timetable);
        assertEquals("Dias úteis", text(header, R.id.du_rota_ponto_elem_fragment));
        View first = groups.getChildView(0, 1, false, null, timetable);
        assertEquals("08:00", text(first, R.id.du_rota_ponto_elem_fragment));
        assertEquals("09:30", text(first, R.id.sab_rota_ponto_elem_fragment));
        assertEquals("10:30", text(first, R.id.dom_rota_ponto_elem_fragment));
        View third = groups.getChildView(0, 3, false, null, timetable);
        assertEquals("10:00", text(third, R.id.du_rota_ponto_elem_fragment));
        // A day with no time on a row shows an empty string in its cell.
        assertEquals("", text(third, R.id.sab_rota_ponto_elem_fragment));
        View last = groups.getChildView(0, 4, true, null, timetable);
        assertEquals("a) Não circula a 25 de dezembro.", text(last, R.id.alinea_rota_ponto_elem_fragment));
        // The third stop has four children, against five for the first.
        assertEquals(4, groups.getChildrenCount(2));
    }

    @Test
    public void listsLoadingWhileTheScreenIsLeftStillFill() throws Exception {
        // leftWhileLoading holds the background reads while the city opens and tab 0 is built,
        // pauses and resumes the screen, then lets the reads finish. The lists must still fill
        // after that.
        MainActivity main = leftWhileLoading(() -> {
            MainActivity city = openCity(1);
            page((ViewPager) city.findViewById(R.id.container), 0);
            return city;
        });
        ViewPager pager = main.findViewById(R.id.container);
        ListView routes = loaded(page(pager, 0).getView().findViewById(android.R.id.list));
        // Both the routes tab and the points tab must load after the pause.
        loaded(page(pager, 1).getView().findViewById(android.R.id.list));

        // A one-element array lets the lambda hand the inner pager back out.
        ViewPager[] inner = new ViewPager[1];
        leftWhileLoading(() -> {
            tapRow(routes, 0);
            inner[0] = view(page(pager, 0), R.id.pager_rota_elem_list_fragment);
            return main;
        });
        // The same pause is applied while a route's stops and timetable load, and both must still
        // appear.
        loaded(view(page(inner[0], 0), R.id.rotas_list_rotas));
        ExpandableListView timetable = view(page(inner[0], 1), R.id.horarios_expandableListView);
        waitUntil(() -> timetable.getExpandableListAdapter() != null);

        ListView tickets = view(page(pager, 2), android.R.id.list);
        // The third round: a ticket tap under the pause, after which its sale points page must
        // still load.
        leftWhileLoading(() -> {
            row(tickets, 1).findViewById(R.id.bilhetes_imagens).performClick();
            // A waitUntil whose condition is already true idles the main looper once, running the
            // work that the click posted.
            waitUntil(() -> true);
            inner[0] = view(page(pager, 2), R.id.bilhetesPager);
            page(inner[0], 1);
            return main;
        });
        loaded(view(page(inner[0], 1), android.R.id.list));
    }

    @Test
    public void pointsOfTheCityShowBadgesAndOpen() throws Exception {
        MainActivity main = openCity(1);
        ListView points = loaded(page((ViewPager) main.findViewById(R.id.container), 1).getView().findViewById(android.R.id.list));
        // Three Sintra points. The first, Palácio da Vila, carries badges for routes 101 and 103
        // in slots 1 and 3 and the monument icon in slot 4.
        assertEquals(3, points.getAdapter().getCount());
        View palacio = row(points, 0);
        assertEquals("Palácio da Vila", text(palacio, R.id.nome_pontos_elem_list_fragment));
        assertEquals(R.drawable.rota_101, drawableRes(palacio.findViewById(R.id.img_1_pontos_elem_list_fragment)));
        assertEquals(R.drawable.rota_103, drawableRes(palacio.findViewById(R.id.img_3_pontos_elem_list_fragment)));
        // The monument icon is what Utils.icon_ponto gives for type 1 or for any type it has no
        // case for.
        assertEquals(R.drawable.icon_monumentos_azul01, drawableRes(palacio.findViewById(R.id.img_4_pontos_elem_list_fragment)));
        ImageView picture = palacio.findViewById(R.id.background_pontos_elem_list_fragment);
        waitUntil(() -> picture.getDrawable() != null);

        // Row 2 opens InfoActivity with the whole point as a serializable extra, read back here by
        // its name.
        tapRow(points, 2);
        InfoActivity info = follow(main, InfoActivity.class);
        assertEquals("Museu do Brinquedo", ((PontoDeInteresse) info.getIntent().getSerializableExtra("IDPONTOINTERESSE")).nome);
    }

    @Test
    public void pointFourOnTwoRoutesGetsTheLighthouseIcon() throws Exception {
        MainActivity main = openCity(2);
        ListView points = loaded(page((ViewPager) main.findViewById(R.id.container), 1).getView().findViewById(android.R.id.list));
        // Only the row whose point has id 4 is checked: slot 3 must hold the lighthouse icon and
        // slot 4 the beaches icon.
        for (int i = 0; i < points.getAdapter().getCount(); i++) {
            View row = row(points, i);
            if (((PontoDeInteresse) points.getAdapter().getItem(i)).id == 4) {
                assertEquals(R.drawable.icon_farol, drawableRes(row.findViewById(R.id.img_3_pontos_elem_list_fragment)));
                assertEquals(R.drawable.icon_praias, drawableRes(row.findViewById(R.id.img_4_pontos_elem_list_fragment)));
            }
        }
    }

    @Test
    public void aTappedTicketShowsItsDescriptionAndSalePoints() throws Exception {
        MainActivity main = openCity(1);
        ViewPager pager = main.findViewById(R.id.container);
        ListView tickets = view(page(pager, 2), android.R.id.list);
        // Sintra has five tickets. Tapping the image of row 1 switches tab 2 to that ticket's
        // details.
        assertEquals(5, tickets.getAdapter().getCount());
        row(tickets, 1).findViewById(R.id.bilhetes_imagens).performClick();
        waitUntil(() -> true);

        // The pager stays on tab 2 after its adapter is swapped.
        assertEquals(2, pager.getCurrentItem());
        Fragment ticket = page(pager, 2);
        assertTrue(ticket instanceof BilhetesDetalhesFragment);
        assertEquals(R.drawable.banner_circuito_pena, drawableRes(view(ticket, R.id.bilhetes_imagens)));
        ViewPager ticketPages = view(ticket, R.id.bilhetesPager);
        // Inner page 0 holds the ticket's description string, and page 1 holds its sale points.
        assertEquals(main.getString(R.string.descricaocircuitopena),
                ((TextView) view(page(ticketPages, 0), R.id.bilhetes_text)).getText().toString());

        ListView sale = loaded(view(page(ticketPages, 1), android.R.id.list));
        assertEquals(2, sale.getAdapter().getCount());
        for (int i = 0; i < 2; i++)
            assertEquals(6, ((PostosVenda) sale.getAdapter().getItem(i)).id_bilhete);
        View turismo = row(sale, 0), bordo = row(sale, 1);
        assertEquals("Posto de Turismo", text(turismo, R.id.estacao_bilhetes_details_elem_list_fragment));
        assertEquals("Praça da República", text(turismo, R.id.morada_bilhetes_details_elem_list_fragment));
        assertEquals("A bordo", text(bordo, R.id.estacao_bilhetes_details_elem_list_fragment));
        // A sale point without an address, here A bordo, hides its address view.
        assertEquals(View.INVISIBLE, bordo.findViewById(R.id.morada_bilhetes_details_elem_list_fragment).getVisibility());

        turismo.performClick();
        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // A tap on a sale point asks for a map view with that point's coordinates as the
        // destination, in the form daddr=lat,lng.
        assertTrue(maps.getDataString().contains("daddr=38.7975,-9.3900"));
    }

    @Test
    public void cascaisHasFourTicketsAndTheTrainIconForCP() throws Exception {
        MainActivity main = openCity(2);
        ViewPager pager = main.findViewById(R.id.container);
        ListView tickets = view(page(pager, 2), android.R.id.list);
        // Cascais has four tickets. The ondeComprar view of row 1 opens the sale points, whose
        // rows show a train or a bus icon.
        assertEquals(4, tickets.getAdapter().getCount());
        row(tickets, 1).findViewById(R.id.ondeComprar_bilhetes_elem_list_fragment).performClick();
        waitUntil(() -> true);
        ListView sale = loaded(view(page(view(page(pager, 2), R.id.bilhetesPager), 1), android.R.id.list));
        assertEquals(R.drawable.icon_comboio_bilhetes, drawableRes(row(sale, 0).findViewById(R.id.auto_bilhetes_details_elem_list_fragment)));
        assertEquals(R.drawable.icon_autocarro_fundocor, drawableRes(row(sale, 1).findViewById(R.id.auto_bilhetes_details_elem_list_fragment)));
    }

    @Test
    public void mapZoomsAndMovesByTouch() throws Exception {
        MainActivity main = openCity(1);
        MyTouchImageView map = view(page((ViewPager) main.findViewById(R.id.container), 3), R.id.mapa_mapa_fragment);
        waitUntil(() -> map.getDrawable() != null);
        float[] values = new float[9];

        // ACTION_DOWN at (10, 10) only records the last point. The one-finger move to (60, 40)
        // then translates the matrix by 60 − 10 = 50 and 40 − 10 = 30, which the two MTRANS values
        // show.
        touch(map, MotionEvent.ACTION_DOWN, 10, 10);
        touch(map, MotionEvent.ACTION_MOVE, 60, 40);
        touch(map, MotionEvent.ACTION_UP, 60, 40);
        map.getImageMatrix().getValues(values);
        assertEquals(50f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);

        // The pinch spreads the fingers from 200 to 600 pixels apart, a span ratio of 3, and the
        // test asks only for a scale above 1.5.
        pinchOut(map);
        map.getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);
    }
}
