package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.Fragments.BilhetesDescricaoFragment;
import com.lanrevel.scotturb.Fragments.VendaFragment;

/**
 * Adapter do fragment {@link BilhetesDetalhesFragment}. Controla a construção do ViewPager que agrega a informação sobre um Bilhete em especifico
 */
public class BilhetesPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Both the list position and the database id are kept, because each tab needs a different one.
     */
    private int id_cidade;
    private int bilhete_selected;
    private int id_bilhete;

    /**
     * Constructor da classe
     *
     * @param fm FragmentManager
     * @param id_cidade cidade á qual se refere os bilhetes
     * @param bilhete_selected entrada selecionada na List View
     * @param id_bilhete entrada selecionada na List View para corresponder a coluna da Base de Dados bilhetes
     */
    public BilhetesPageAdapter(FragmentManager fm, int id_cidade, int bilhete_selected, int id_bilhete) {
        super(fm);
        this.id_cidade = id_cidade;
        this.bilhete_selected = bilhete_selected;
        this.id_bilhete = id_bilhete;

    }

    /**
     * Devolve o Fragment para determinada tab do ViewPager
     *
     * @param tab referencia á tab do ViewPager
     * @return Fragment a ser apresentado na tab
     */
    @Override
    public Fragment getItem(int tab) {
        // getCount is fixed at 2, so the pager only asks for tabs 0 and 1; any other tab returns
        // null.
        Fragment fRet = null;
        switch(tab){
            // The description tab is keyed by list position and city, while the sale tab only
            // needs the database id.
            case 0:	fRet = BilhetesDescricaoFragment.newInstance(bilhete_selected,id_cidade);break;
            case 1:	fRet = VendaFragment.newInstance(id_bilhete); break;
            default: break;
        }

        return fRet;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
