package com.lanrevel.scotturb.FragmentsAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.Fragments.IntroImageFragment;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

/**
 * Adapter do fragment {@link IntroImageFragment}. Controla a construção do ViewPager na IntroActivity
 */
// Since this is an object collection, use a FragmentStatePagerAdapter,
// and NOT a FragmentPagerAdapter.
public class IntroPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Every image array below must hold NUM_PAGES entries in the same page order: Sintra, Cascais,
     * search.
     */
    private static final int NUM_PAGES = 3;
    private static final int[] imagesRes = new int[]{
        R.drawable.homedescubrasintra_pt,
        R.drawable.homedescubracascais_pt,
        R.drawable.home_pesquisar_pt
    };
    private static final int[] imagesResEn = new int[]{
            R.drawable.homedescubrasintra_en,
            R.drawable.homedescubracascais_en,
            R.drawable.home_pesquisar_en
    };
    private static final int[] imagesResEs = new int[]{
            R.drawable.homedescubrasintra_es,
            R.drawable.homedescubracascais_es,
            R.drawable.home_pesquisar_es
    };
    private static final int[] imagesResFr = new int[]{
            R.drawable.homedescubrasintra_fr,
            R.drawable.homedescubracascais_fr,
            R.drawable.home_pesquisar_fr
    };
    private static final int[] imagesResIt = new int[]{
            R.drawable.homedescubrasintra_it,
            R.drawable.homedescubracascais_it,
            R.drawable.home_pesquisar_it
    };
    private static final int[] imagesResDe = new int[]{
            R.drawable.homedescubrasintra_de,
            R.drawable.homedescubracascais_de,
            R.drawable.home_pesquisar_de
    };
    private static final int[] imagesResZh = new int[]{
            R.drawable.homedescubrasintra_ch,
            R.drawable.homedescubracascais_ch,
            R.drawable.home_pesquisar_ch
    };
    private Context c;

    /**
     * Constructor da classe
     *
     * @param fm FragmentManager
     * @param c contexto usado para obter a língua selecionada
     */
    public IntroPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        this.c = c;
    }

    /**
     * Devolve o Fragment para determinada tab do ViewPager
     *
     * @param position posição da página do ViewPager
     * @return Fragment a ser apresentado na tab
     */
    @Override
    public Fragment getItem(int position) {
        // Portuguese is the fallback: any language name not matched below keeps this image.
        int resource = imagesRes[position];
        // Read on every page request, so a language change shows on pages created afterwards.
        String selected_language = Utils.getLanguage(c);
        // The names compared here must match exactly the strings returned by Utils.getLanguage,
        // since equals is case and accent sensitive.
        if(selected_language.equals("English")){
            resource = imagesResEn[position];
        } else if(selected_language.equals("Deutsch")){
            resource = imagesResDe[position];
        } else if(selected_language.equals("Español")){
            resource = imagesResEs[position];
        } else if(selected_language.equals("Italiano")){
            resource = imagesResIt[position];
        } else if(selected_language.equals("Français")){
            resource = imagesResFr[position];
        } else if(selected_language.equals("中国的")){
            resource = imagesResZh[position];
        }
        return IntroImageFragment.newInstance(resource);
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

}
