/*
 * These tests cover the database reads made through ReadDatabaseAsyncTask,
 * ReadDatabasePontoInteresseAsyncTask, ReadRotasPontosAsyncTask and HorariosDataSource, plus a few
 * helpers on MainActivity and Utils. Each test first starts IntroActivity, which creates
 * scotturb.db (IntroTest checks this), so every later read has the file to open. The read helper
 * runs the task, waits for its list callback and returns that list. ids turns a list of points
 * into its ids, so a whole filtered result is checked in one comparison.
 */
package com.lanrevel.scotturb;

import DB_Classes.Bilhetes;
import DB_Classes.Sobre;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.lanrevel.scotturb.AsyncTasks.ReadDatabaseAsyncTask;
import com.lanrevel.scotturb.AsyncTasks.ReadDatabasePontoInteresseAsyncTask;
import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.Horarios.HorariosDataSource;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.RotasPontos.ReadRotasPontosAsyncTask;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.Fragments.RotasPontosHorariosListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reads that no screen calls yet, and the rules of the shipped database's queries.
 */
public class DataTest extends AppDriver {

    /**
     * Application context set in firstStart and shared by read and the data sources that need a
     * context.
     */
    private Context app;

    /**
     * Runs before each test and must come first, because the intro start is what puts scotturb.db
     * in place for the reads below.
     */
    @Before
    public void firstStart() {
        start(IntroActivity.class, new Intent());
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The task's name and integer params choose the read: the casts below show that (null, 4, 1)
     * yields Bilhetes rows and (null, 5, 4) Sobre rows. Only the list callback is captured and the
     * map callback is ignored, so this helper only serves reads that answer with a list.
     */
    private ArrayList<?> read(String name, Integer... params) throws Exception {
        // A holder list lets the anonymous callback pass its value out, since it can only capture
        // effectively final locals.
        List<ArrayList<?>> result = new ArrayList<>();
        new ReadDatabaseAsyncTask(app, new ReadDatabaseAsyncTask.OnFinishLoad() {
            public void onFinished(ArrayList<?> lista) { result.add(lista); }
            public void onFinished(HashMap<Integer, ?> listaMap) { }
        }, name).execute(params);
        // The task completes asynchronously; without this wait, get(0) would throw
        // IndexOutOfBoundsException on the still empty holder.
        waitUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    /**
     * Each element is cast to PontoDeInteresse, so passing a ticket or Sobre list here would throw
     * ClassCastException.
     */
    private static List<Long> ids(List<?> points) {
        List<Long> ids = new ArrayList<>();
        for (Object p : points) ids.add(((PontoDeInteresse) p).id);
        return ids;
    }

    @Test
    public void pointsOfACityLeaveOutDeletedPointsAndPlainStops() throws Exception {
        // List equality checks order as well as members, so each city's read must return its ids
        // in exactly this order.
        assertEquals(List.of(4L, 5L, 6L), ids(read(null, 1, 2)));
        assertEquals(List.of(1L, 2L, 3L), ids(read(null, 1, 1)));
    }

    @Test
    public void theNameSearchLeavesOutDeletedPointsAndPlainStops() throws Exception {
        // "Loja" matches nothing here, though a point named "Loja Antiga" exists
        // (aPointOnNoRouteShowsNoBadge in InfoTest reads it with selectAll).
        assertEquals(List.of(6L), ids(read("Casino", 1, 0)));
        assertEquals(0, read("Loja", 1, 0).size());
        assertEquals(0, read("Sintra", 1, 0).size());
    }

    @Test
    public void ticketsAndSobreReadTheirRows() throws Exception {
        // Three ticket rows are expected; the first belongs to route 1 and carries "101" in morada
        // and the circuit name in horario.
        ArrayList<?> bilhetes = read(null, 4, 1);
        assertEquals(3, bilhetes.size());
        Bilhetes first = (Bilhetes) bilhetes.get(0);
        assertEquals(1, first.id_rota);
        assertEquals("101", first.morada);
        assertEquals("Circuito da Vila", first.horario);

        Sobre sobre = (Sobre) read(null, 5, 4).get(0);
        // A set of the seven language texts has size 7 only if no two fields hold the same text,
        // which shows that each field is filled from its own column.
        String[] texts = { sobre.portugues, sobre.ingles, sobre.espanhol, sobre.frances, sobre.alemao, sobre.italiano, sobre.chines };
        assertEquals("Farol junto a uma praia.", sobre.portugues);
        assertEquals(7, new HashSet<>(List.of(texts)).size());
    }

    @Test
    public void everyPointIsReadWithNoFilter() throws Exception {
        List<ArrayList<PontoDeInteresse>> result = new ArrayList<>();
        // Runs with no arguments; the test expects 11 points, more than the three each city read
        // above returns.
        new ReadDatabasePontoInteresseAsyncTask(app, lista -> result.add(lista)).execute();
        waitUntil(() -> !result.isEmpty());
        assertEquals(11, result.get(0).size());
    }

    @Test
    public void theTimetableListHasOnlyTheStopsWithTimes() throws Exception {
        MainActivity main = openCity(1);
        RotasPontosHorariosListFragment fragment = RotasPontosHorariosListFragment.newInstance("101", "1");
        leftWhileLoading(() -> {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            main.getSupportFragmentManager().executePendingTransactions();
            return main;
        });
        // The list is expected to hold three stops, with "Portela de Sintra" at index 2.
        ListView stops = loaded(fragment.getListView());
        assertEquals(3, stops.getAdapter().getCount());
        assertEquals("Portela de Sintra", ((RotaPonto) stops.getAdapter().getItem(2)).nome);
    }

    @Test
    public void timetableReadsCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        // The cursor factory records every cursor the connection creates, so the test can check
        // afterwards that each cursor opened by the data source was closed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("scotturb.db").getPath(), (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READONLY);
        // The instance initializer of an anonymous subclass replaces database with the recording
        // connection, so both queries below go through the factory.
        HorariosDataSource horarios = new HorariosDataSource(app) {{ database = db; }};
        assertEquals(List.of("08:00", "09:00", "10:00"), horarios.getHorarioByRota_Days(1, 1));
        assertEquals("a) Não circula a 25 de dezembro.", horarios.getAlineaByRota_Days(1));
        // Exactly two cursors means one per call, and the loop then proves that both were closed
        // before the calls returned.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors)
            assertTrue(cursor.isClosed());
        // The connection was opened by the test, not by the data source, so the test closes it.
        db.close();
    }

    @Test
    public void aRouteIsOnlyFoundInItsOwnCity() throws Exception {
        List<ArrayList<?>> result = new ArrayList<>();
        // An empty result is expected because route 101 does not belong to the city given in these
        // arguments.
        new ReadRotasPontosAsyncTask(app, (DBCallback.OnFinishLoadArray) result::add).execute("1", "2", "101");
        waitUntil(() -> !result.isEmpty());
        assertEquals(0, result.get(0).size());
    }

    @Test
    public void baseActivityFindsFoldersAndSendsEmail() throws Exception {
        MainActivity main = openCity(1);
        assertTrue(main.existFolder("Sintra"));
        // No Lisboa folder is present; Utils below likewise finds no Lisboa assets.
        assertTrue(!main.existFolder("Lisboa"));

        main.sendEmail(new String[]{ "info@example.com" }, "Assunto", "Texto");
        // sendEmail starts a chooser, and the mail intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{ "info@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Assunto", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void utilsFallBackToPortugueseAndGiveNullForMissingAssets() {
        // With no language saved yet, the reported language is Português.
        assertEquals("Português", Utils.getLanguage(app));
        // Missing asset files give null and a missing folder gives an empty array rather than
        // null, so callers must handle both shapes.
        assertNull(Utils.getImagesFilesFromToAPK(app, "Lisboa/Images/lisboa1.jpg"));
        assertNull(Utils.getSoundFilesFromToAPK(app, "sounds/de_audio_1.mp3"));
        assertEquals(0, Utils.getAllEntriesFromFolderFilesFromToAPK(app, "Lisboa/Images").length);
        // Entries come back as full asset paths, folder prefix included; a set compares them
        // without regard to order.
        Set<String> pictures = Set.of(Utils.getAllEntriesFromFolderFilesFromToAPK(app, "MuseuMar/Images"));
        assertEquals(Set.of("MuseuMar/Images/museumar1.jpg", "MuseuMar/Images/museumar2.jpg"), pictures);
    }
}
