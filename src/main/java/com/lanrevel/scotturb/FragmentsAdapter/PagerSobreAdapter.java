package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.Fragments.ImageSobreFragment;

/**
 * Adapter do fragment {@link SobreFragment}. Controla a construção do ViewPager que apresenta as imagens do fundo da atividade
 */
// Since this is an object collection, use a FragmentStatePagerAdapter,
// and NOT a FragmentPagerAdapter.
public class PagerSobreAdapter extends FragmentStatePagerAdapter {

    private String[] imageList;

    /**
     * Constructor da classe
     *
     * @param fm FragmentManager
     * @param imageList lista de paths a carregar
     */
    public PagerSobreAdapter(FragmentManager fm, String[] imageList) {
        super(fm);
        // May be null, and getCount then reports zero pages.
        this.imageList = imageList;
    }
    @Override
    public Fragment getItem(int position)
    {

        // The whole list goes to each page, together with that page's index.
        return ImageSobreFragment.newInstance(imageList,position);
    }

    @Override
    public int getCount() {
        if(imageList!=null)
        {
            return imageList.length;
        }
        return 0;
    }

}
