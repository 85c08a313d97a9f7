/*
 * Reads from the starting intent the city, the search filter, and whether tab 0 should show a
 * route's stops. Then it builds the pager's adapter from these fields. The two change methods
 * rewrite the route or ticket fields and build a fresh adapter, since an adapter keeps the values
 * it was built with. The rest of the state carries over: choosing a ticket keeps the chosen route
 * on tab 0.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.os.Bundle;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.Fragments.PontosListFragment;
import com.lanrevel.scotturb.FragmentsAdapter.MainClassPagerAdapter;
import com.lanrevel.scotturb.ImageLoader.ImageLoader;

/**
 * The screen of a city (1 Sintra, 2 Cascais) with its four tabs, or of the search results (3) with
 * one. A chosen route or ticket replaces the pager's adapter by one built with the new values.
 */
public class MainActivity extends BaseActivity implements PontosListFragment.OnPontoClicked {

    public String filter_pontosInteresse;
    public ImageLoader myImageLoader;

    private int id_cidade;
    private String[] tabs;
    /**
     * Passed to the adapter with rota. It is set by change_to_rotaspontos_fragment or by the
     * DETALHESTOKEN extra.
     */
    private boolean listRotas;
    private Rotas rota = new Rotas();
    /**
     * -1 in both fields means no ticket has been chosen yet.
     */
    private int bilhete_selected = -1;
    private int id_bilhete = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myImageLoader = new ImageLoader(this);

        Intent intent = getIntent();
        // Without the extra, the screen opens on city 1.
        id_cidade = intent.getIntExtra(IntroActivity.SAVE_TOKEN, 1);
        filter_pontosInteresse = intent.getStringExtra(PesquisarActivity.FILTER_TOKEN);
        listRotas = intent.getBooleanExtra("DETALHESTOKEN", false);
        // Without DETALHESTOKEN, rota stays the empty Rotas made at the field.
        if (listRotas)
            rota = (Rotas) intent.getSerializableExtra("ROTATOKEN");

        if (id_cidade == 3) {
            setMyActionTitle(getString(R.string.pesquisar));
            tabs = new String[]{ getString(R.string.tab_pontos) };
        } else {
            // Any city id other than 1 and 3 takes the Cascais title, for example 2.
            setMyActionTitle(getString(id_cidade == 1 ? R.string.sintra : R.string.cascais));
            tabs = new String[]{ getString(R.string.tab_rotas), getString(R.string.tab_pontos),
                    getString(R.string.tab_bilhetes), getString(R.string.tab_mapa) };
        }
        container.setAdapter(newPagerAdapter());
        tabs_container.setViewPager(container);
    }

    private MainClassPagerAdapter newPagerAdapter() {
        return new MainClassPagerAdapter(getSupportFragmentManager(), id_cidade, listRotas, rota, tabs,
                bilhete_selected, id_bilhete);
    }

    /**
     * ViewPager.setAdapter goes back to page 0, so the tab is set again after the swap.
     * notifyDataSetChanged makes the tab strip reread the titles of the new adapter.
     */
    private void showTab(int tab) {
        container.setAdapter(newPagerAdapter());
        tabs_container.notifyDataSetChanged();
        container.setCurrentItem(tab, false);
    }

    public void change_to_rotaspontos_fragment(Rotas rota) {
        this.listRotas = true;
        this.rota = rota;
        showTab(0);
    }

    public void change_to_bilhete_detalhes(int bilheteSelected, int id_bilhete) {
        this.bilhete_selected = bilheteSelected;
        this.id_bilhete = id_bilhete;
        showTab(2);
    }

    @Override
    public void onPontoClicked(PontoDeInteresse ponto) {
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("IDPONTOINTERESSE", ponto);
        startActivity(intent);
    }
}
