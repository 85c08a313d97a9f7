/*
 * Supplies the tabs of a city screen, one fragment per entry of CONTENT, which also gives the tab
 * titles. City 3 gets a points list on every tab. Other cities get routes or the points of one
 * route, then points, then a ticket list or one ticket's details, then a map. The setters only
 * change fields that getItem reads. The default getItemPosition keeps existing pages, so a change
 * reaches only fragments the pager creates afterwards.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.Fragments.BilhetesDetalhesFragment;
import com.lanrevel.scotturb.Fragments.BilhetesListFragment;
import com.lanrevel.scotturb.Fragments.MapaFragment;
import com.lanrevel.scotturb.Fragments.PontosListFragment;
import com.lanrevel.scotturb.Fragments.RotasListFragment;
import com.lanrevel.scotturb.Fragments.RotasPontosFragment;

/**
 * Adapter do fragment {@link RotasFragment}. Controla a construção do ViewPager que agrega as funcionalidades que dizem respeito a uma cidade
 */
public class MainClassPagerAdapter extends FragmentStatePagerAdapter {

    // we create a String array for the tab titles
    private String[] CONTENT = new String[] { };
    /**
     * -1 marks a value that has not been set.
     */
    private int id_cidade = -1;
    private Boolean listRotas;
    private Rotas rota = new Rotas();
    /**
     * -1 means no ticket is chosen, so tab 2 shows the ticket list instead of a ticket's details.
     */
    private int bilhete_selected = -1;
    private int id_bilhete = -1;

    public MainClassPagerAdapter(FragmentManager fm, int id_cidade,
								 Boolean listRotas, Rotas rota, String[] CONTENT, int bilhete_selected, int id_bilhete) {
        super(fm);
        this.id_cidade = id_cidade;
        this.listRotas = listRotas;
        this.rota = rota;
        this.CONTENT = CONTENT;

        this.bilhete_selected = bilhete_selected;


        this.id_bilhete = id_bilhete;
    }
    /**
     * Leaves bilhete_selected and id_bilhete at -1 and sets listRotas to false, so this adapter
     * starts with the route list on tab 0 and the ticket list on tab 2.
     */
    public MainClassPagerAdapter(FragmentManager fm, int id_cidade, String[] CONTENT) {
        super(fm);
        this.id_cidade = id_cidade;
        this.listRotas = false;
        this.rota = new Rotas();
        this.CONTENT = CONTENT;


    }

    public void setListRota(Boolean listRotas)
    {
        this.listRotas = listRotas;
    }
    public void setRota(Rotas r)
    {
        // Stores a clone, so later changes to the caller's object do not reach the fragment built
        // from it.
        this.rota = r.clone();
    }


    @Override
    public Fragment getItem(int num_tab)
    {
        Fragment fRet;
        // City 3 ignores the tab index and shows a points list on every tab.
        if(id_cidade ==3)
        {
            fRet = PontosListFragment.newInstance(id_cidade);
        } else {
            switch (num_tab) {
                case 0:
                    // True shows the points of the stored rota; false shows every route of the
                    // city.
                    if (listRotas) {
                        fRet = RotasPontosFragment.newInstance(rota);
                    } else {
                        fRet = RotasListFragment.newInstance(id_cidade);
                    }
                    break;
                case 1:
                    fRet = PontosListFragment.newInstance(id_cidade);
                    break;
                case 2:
                    if (bilhete_selected == -1) {
                        fRet = BilhetesListFragment.newInstance(id_cidade);
                    } else {
                        fRet = BilhetesDetalhesFragment.newInstance(id_bilhete, bilhete_selected, id_cidade);
                    }
                    break;
                case 3:
                    fRet = MapaFragment.newInstance(id_cidade);
                    break;
                // Any tab past 3 falls back to the points list.
                default:
                    fRet = PontosListFragment.newInstance(id_cidade);
                    break;
            }
        }
        return fRet;
    }

    @Override
    public int getCount() {
        return CONTENT.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside CONTENT. For example, position 5 with four titles
        // gives title 1.
        return CONTENT[position % CONTENT.length];
    }

}
