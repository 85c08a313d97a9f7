/*
 * These tests drive InfoActivity, the screen reached by tapping a point in city 1's list. They
 * cover its Sobre tab (picture pager, text and audio guide), its Info tab (address, hours, website
 * and route badges that lead back to MainActivity) and the zooming picture preview. Static helpers
 * chain together: openPalacio opens the screen, while playTwoSeconds and playIn start the guide on
 * the Sobre tab. The guide's timer is moved forward by idling the main looper for a set time.
 * Before each test, every media data source is given a 10000 ms duration so the shadow player can
 * play it.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresseDataSource;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.Fragments.RotasPontosFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppDriver {

    /**
     * MediaInfo(10000, 0) gives each source a 10000 ms duration and no preparation delay, which is
     * more than the two seconds the tests play.
     */
    @Before
    public void hostKnowsTheSounds() {
        // The host's part: Robolectric's player needs the media info of a data source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Opens InfoActivity on the first point of Sintra, the Palácio da Vila on three routes. */
    static InfoActivity openPalacio() throws Exception {
        MainActivity main = openCity(1);
        // Page 1 of the city's pager holds the points list, and row 0 of that list is the Palácio
        // da Vila.
        ListView points = loaded(page((ViewPager) main.findViewById(R.id.container), 1).getView().findViewById(android.R.id.list));
        tapRow(points, 0);
        return follow(main, InfoActivity.class);
    }

    /**
     * The fragment's view is looked up by id and its text read as a String, so the result can be
     * compared with equals.
     */
    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    @Test
    public void sobreTabShowsPicturesTextAndPlaysTheAudioGuide() throws Exception {
        InfoActivity info = openPalacio();
        assertEquals("Palácio da Vila", ((TextView) info.findViewById(R.id.title_actionbar)).getText().toString());
        Fragment sobre = page((ViewPager) info.findViewById(R.id.container), 0);
        ViewPager pictures = view(sobre, R.id.pager_sobre_fragment);
        // The Palácio has two pictures; page 0's image loads after the view appears, hence the
        // wait for a drawable.
        assertEquals(2, pictures.getAdapter().getCount());
        ImageView picture = view(page(pictures, 0), R.id.image_page_sobre);
        waitUntil(() -> picture.getDrawable() != null);

        ImageView play = playTwoSeconds(sobre);
        play.performClick();
        assertEquals(R.drawable.icon_audio_play, drawableRes(play));
    }

    /** Waits for the Palácio's text, plays its guide and sees the timer count two seconds. */
    static ImageView playTwoSeconds(Fragment sobre) throws Exception {
        // The fragment shows the text followed by "\n\n", so the wait compares against that exact
        // string.
        waitUntil(() -> text(sobre, R.id.sobre_text_sobre_fragment).equals("Palácio no centro da vila.\n\n"));
        ImageView play = view(sobre, R.id.play_audio);
        play.performClick();
        waitUntil(() -> drawableRes(play) == R.drawable.pause);
        // Idling the main looper for two seconds runs the timer updates posted in that span, after
        // which the label reads 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> text(sobre, R.id.time_audio).equals("00:02"));
        return play;
    }

    /** Chooses a language, opens the Palácio's Sobre tab, waits for the given text and taps play. */
    static ImageView playIn(int language, String text) throws Exception {
        // The callers show the language values in use: 1 gives the English text and 4 the German
        // text.
        Utils.saveLanguage(RuntimeEnvironment.getApplication(), language);
        Fragment sobre = page((ViewPager) openPalacio().findViewById(R.id.container), 0);
        waitUntil(() -> text(sobre, R.id.sobre_text_sobre_fragment).equals(text + "\n\n"));
        ImageView play = view(sobre, R.id.play_audio);
        // playIn only clicks play; each caller checks the result it expects from that click.
        play.performClick();
        return play;
    }

    @Test
    public void sobreFollowsTheChosenLanguage() throws Exception {
        ImageView play = playIn(1, "Palace in the town centre.");
        waitUntil(() -> drawableRes(play) == R.drawable.pause);
    }

    @Test
    public void aLanguageWithNoSoundPlaysNothing() throws Exception {
        ImageView play = playIn(4, "Palast im Ortszentrum.");
        // The sleep and the trivial waitUntil give any start that the click posted a chance to run
        // before the icon is checked to have stayed on play.
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(R.drawable.icon_audio_play, drawableRes(play));
    }

    @Test
    public void infoTabShowsThePointAndItsRouteBadgesOpenTheRoute() throws Exception {
        InfoActivity info = openPalacio();
        Fragment tab = page((ViewPager) info.findViewById(R.id.container), 1);
        assertEquals("Palácio da Vila", text(tab, R.id.nome_info_fragment));
        assertEquals("Largo Rainha D. Amélia, Sintra", text(tab, R.id.endereco_info_fragment));
        assertEquals("09:30 - 18:00", text(tab, R.id.horario_info_fragment));
        assertEquals("www.palaciovila.example", text(tab, R.id.website_info_fragment));

        view(tab, R.id.endereco_info_fragment).performClick();
        Intent maps = shadowOf(info).getNextStartedActivity();
        // Tapping the address starts an intent whose data ends with the point's coordinates as the
        // daddr destination.
        assertTrue(maps.getDataString().endsWith("daddr=38.7976,-9.3904"));

        ImageView second = view(tab, R.id.info_rota_img_2);
        // The badges fill in after the Info tab loads, so the test waits for the third badge
        // before reading the second one.
        waitUntil(() -> drawableRes(view(tab, R.id.info_rota_img_3)) == R.drawable.rota_103);
        assertEquals(R.drawable.rota_102, drawableRes(second));
        second.performClick();
        MainActivity main = follow(info, MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("DETALHESTOKEN", false));
        // The second badge opens MainActivity with DETALHESTOKEN set and route 102 in ROTATOKEN.
        assertEquals(102, ((Rotas) main.getIntent().getSerializableExtra("ROTATOKEN")).num);

        Fragment route = page((ViewPager) main.findViewById(R.id.container), 0);
        assertTrue(route instanceof RotasPontosFragment);
        // Page 0 of the route fragment's inner pager holds the stop list, which has three stops.
        ListView stops = loaded(view(page(view(route, R.id.pager_rota_elem_list_fragment), 0), R.id.rotas_list_rotas));
        assertEquals(3, stops.getAdapter().getCount());

        // The last stop keeps the end marker though it has audio; a recycled row takes the new
        // stop's play icon and marker.
        assertEquals(R.drawable.ponto_final_amarelo, drawableRes(row(stops, 2).findViewById(R.id.image_am_rota_ponto_elem_fragment)));
        View recycled = stops.getAdapter().getView(1, row(stops, 0), stops);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.play_rota_ponto_elem_fragment).getVisibility());
        assertEquals(R.drawable.ponto_percurso_amarelo, drawableRes(recycled.findViewById(R.id.image_am_rota_ponto_elem_fragment)));
        // Reusing the end stop's row for the first stop must clear the marker (drawable 0), not
        // carry over the end marker.
        recycled = stops.getAdapter().getView(0, row(stops, 2), stops);
        assertEquals(0, drawableRes(recycled.findViewById(R.id.image_am_rota_ponto_elem_fragment)));
    }

    /** Detaches and attaches a tab, which builds its view again on the same fragment. */
    static void rebuild(Fragment tab) {
        // Each commit is run at once with executePendingTransactions, so the detach has taken
        // effect before the attach builds the view again.
        FragmentManager manager = tab.getFragmentManager();
        manager.beginTransaction().detach(tab).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(tab).commit();
        manager.executePendingTransactions();
    }

    @Test
    public void rebuiltTabsLoadAgainAndTheGuideStillTimes() throws Exception {
        ViewPager tabs = openPalacio().findViewById(R.id.container);
        Fragment sobre = page(tabs, 0), tab = page(tabs, 1);
        waitUntil(() -> drawableRes(view(tab, R.id.info_rota_img_3)) == R.drawable.rota_103);
        rebuild(tab);
        // After the rebuild the badges must load again into the new views, so the same wait must
        // succeed a second time.
        waitUntil(() -> drawableRes(view(tab, R.id.info_rota_img_3)) == R.drawable.rota_103);

        rebuild(sobre);
        // After the Sobre tab is rebuilt, its text, play button and timer must all work again on
        // the new view.
        playTwoSeconds(sobre);
    }

    @Test
    public void aPointOnNoRouteShowsNoBadge() throws Exception {
        start(IntroActivity.class, new Intent());
        PontoDeInteresseDataSource points = new PontoDeInteresseDataSource(RuntimeEnvironment.getApplication());
        points.open();
        // In selectAll's order, index 6 is "Loja Antiga", which the next assertion confirms; the
        // source is opened only for this read.
        PontoDeInteresse loja = points.selectAll().get(6);
        points.close();
        assertEquals("Loja Antiga", loja.nome);

        // The point is passed directly as the IDPONTOINTERESSE extra, so InfoActivity starts
        // without going through a city list.
        InfoActivity info = start(InfoActivity.class, new Intent().putExtra("IDPONTOINTERESSE", loja));
        Fragment tab = page((ViewPager) info.findViewById(R.id.container), 1);
        RelativeLayout.LayoutParams name = (RelativeLayout.LayoutParams) view(tab, R.id.info_ponto_nome_ponto).getLayoutParams();
        // The wait ends once the name is laid out to the right of the first badge, and that badge
        // then shows no drawable.
        waitUntil(() -> name.getRules()[RelativeLayout.RIGHT_OF] == R.id.info_rota_img_1);
        assertEquals(0, drawableRes(view(tab, R.id.info_rota_img_1)));
    }

    @Test
    public void aTappedPictureOpensThePreviewThatZooms() throws Exception {
        InfoActivity info = openPalacio();
        ViewPager pictures = view(page((ViewPager) info.findViewById(R.id.container), 0), R.id.pager_sobre_fragment);
        view(page(pictures, 1), R.id.image_page_sobre).performClick();

        ImagePreview preview = follow(info, ImagePreview.class);
        ViewPager pager = preview.findViewById(R.id.pager_image_priview);
        assertEquals(2, pager.getAdapter().getCount());
        // The preview opens on the tapped picture, index 1 of the two.
        assertEquals(1, pager.getCurrentItem());
        MyTouchImageView image = view(page(pager, 1), R.id.image_image_fragment);
        waitUntil(() -> image.getDrawable() != null);
        pinchOut(image);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // A horizontal scale above 1.5 in the image matrix shows that the pinch was applied as a
        // zoom.
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);
    }
}
