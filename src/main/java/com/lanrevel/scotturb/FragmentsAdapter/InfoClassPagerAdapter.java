package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.Fragments.InfoFragment;
import com.lanrevel.scotturb.Fragments.SobreFragment;

/**
 * Adapter do fragment {@link InfoFragment}. Controla a construção do ViewPager que agrega a informação sobre um Ponto em especifico
 */
public class InfoClassPagerAdapter extends FragmentStatePagerAdapter {

    // we create a String array for the tab titles
    private String[] CONTENT = new String[] { };
    /**
     * The same point feeds both tabs.
     */
    private PontoDeInteresse pontoInfo = null;

    /**
     * Constructor da classe
     *
     * @param fm FragmentManager
     * @param pontoInfo referencia para um Ponto da Base de Dados
     * @param CONTENT títulos das tabs
     */
    public InfoClassPagerAdapter(FragmentManager fm, PontoDeInteresse pontoInfo, String[] CONTENT) {
        super(fm);
        this.pontoInfo = pontoInfo;
        this.CONTENT = CONTENT;
    }

    /**
     * Devolve o Fragment para determinada tab do ViewPager
     *
     * @param numTab posição do tab
     * @return Fragment a ser apresentado na tab
     */
    @Override
    public Fragment getItem(int numTab) {
        // Only two distinct fragments exist. The tab count comes from the title array, so any
        // extra tab repeats the description fragment.
        Fragment fRet;
        switch (numTab) {
            case 0: fRet = SobreFragment.newInstance(pontoInfo); break;
            case 1:	fRet =InfoFragment.newInstance(pontoInfo); break;
            default: fRet = SobreFragment.newInstance(pontoInfo); break;
        }

        return fRet;
    }

    @Override
    public int getCount() {
        return CONTENT.length;
    }

    /**
     * Delegates to the default, which reports pages as unchanged, so a data change does not
     * rebuild existing pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps positions past the title count. With 2 titles, position 3 gets title 1.
        return CONTENT[position % CONTENT.length];
    }

}
