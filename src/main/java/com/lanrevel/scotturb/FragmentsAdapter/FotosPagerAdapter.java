package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.Fragments.FotoImageFragment;

/**
 * Adapter do fragment {@link ImageSobreFragment}. Controla a construção do ViewPager ao qual está associada a técnica de zoom por toque
 */
// Since this is an object collection, use a FragmentStatePagerAdapter,
// and NOT a FragmentPagerAdapter.
public class FotosPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be non-null, since getCount reads its length without a check.
     */
    private String imagelist[];

    /**
     * Constructor da classe
     *
     * @param fm FragmentManager
     * @param imagelist array de strings que constem o path das imagens que se pretendem apresentar
     */
    public FotosPagerAdapter(FragmentManager fm,String imagelist[]) {
        super(fm);
        this.imagelist = imagelist;
    }

    /**
     * Devolve o Fragment para determinada tab do ViewPager
     *
     * @param position posição da página do ViewPager
     * @return Fragment a ser apresentado na tab
     */
    @Override
    public Fragment getItem(int position) {
        // Each page shows one path, so the page count equals the number of paths.
        String uri = imagelist[position];
        return FotoImageFragment.newInstance(uri);
    }

    @Override
    public int getCount() {
        return imagelist.length;
    }

}
