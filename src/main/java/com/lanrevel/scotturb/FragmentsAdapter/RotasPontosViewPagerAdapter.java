/*
 * Feeds a two-page pager for one route and city: page 0 lists the route's stops and page 1 its
 * timetables, and both pages are built from the same route number and city id. A position outside
 * 0 and 1 falls back to the stop list.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrevel.scotturb.Fragments.RotasPontosListFragment;
import com.lanrevel.scotturb.Horarios.HorariosFragment;

public class RotasPontosViewPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Passed unchanged to each page's newInstance.
	 */
	private String num_rota;
	private String id_cidade;

	public RotasPontosViewPagerAdapter(FragmentManager fm, String num_rota, String id_cidade) {
		super(fm);
		
		this.num_rota = num_rota;
		this.id_cidade = id_cidade;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;

		switch (position) {
		case 0:
			fragment = RotasPontosListFragment.newInstance(num_rota, id_cidade);
			break;

		case 1:
			fragment = HorariosFragment.newInstance(num_rota, id_cidade);
			break;
		
		default:
			fragment = RotasPontosListFragment.newInstance(num_rota, id_cidade);
			break;
		}

		return fragment;
	}
	
	@Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
        // instead of keeping the existing fragments.
        return POSITION_NONE;
    }

	@Override
	public int getCount() {
		return 2;
	}
}
