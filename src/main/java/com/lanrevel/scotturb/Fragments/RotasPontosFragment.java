/*
 * Shows one route: a header image from assets chosen by city and route number, two text tabs
 * tinted with the route's bar color, and a ViewPager whose pages come from
 * RotasPontosViewPagerAdapter. The route is passed as a serializable copy in the arguments.
 * onCreateView reads it into the rota field, and onSaveInstanceState writes that field back. Tab
 * clicks select pages 0 and 1, and each page change swaps which tab is opaque and which shows the
 * same color at alpha 160.
 */
package com.lanrevel.scotturb.Fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevel.scotturb.BaseActivity;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.FragmentsAdapter.RotasPontosViewPagerAdapter;
import com.lanrevel.scotturb.R;

public class RotasPontosFragment extends Fragment
{
	private static final String SAVE_TOKEN = "ROTA_TOKEN";
	private Rotas rota = null;
	
	public RotasPontosFragment ( )
	{
	}
	
	public static RotasPontosFragment newInstance ( Rotas rota )
	{
		RotasPontosFragment rpf = new RotasPontosFragment();
		Bundle args = new Bundle();
		// Stores rota.clone() rather than the caller's object, so rota must be non-null and the
		// clone must be Serializable.
		args.putSerializable(SAVE_TOKEN , rota.clone() );
		rpf.setArguments(args);
		return rpf;
	}
	
	public Rotas getRota ( )
	{
		return (Rotas) getArguments().getSerializable(SAVE_TOKEN);
	}
	
	public void onSaveInstanceState(Bundle outState)
	{
		// Writes the field that onCreateView filled. onCreateView prefers this saved copy over the
		// arguments when it is present.
		outState.putSerializable(SAVE_TOKEN , rota );
        super.onSaveInstanceState(outState);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		// With a null root, the layout's own root layout params are ignored. The SuppressLint
		// annotation above silences the lint warning about this.
		View v = inflater.inflate(R.layout.rotas_pontos_fragment,null);
		if ( savedInstanceState != null )
			rota = (Rotas) savedInstanceState.getSerializable(SAVE_TOKEN);
		else rota = getRota();
		
		final ImageView imageView = (ImageView) v.findViewById(R.id.background_rota_elem_list_fragment);
		String uri = "assets://"+((rota.id_cidade == 1)?"Sintra":"Cascais")+"/rotas_"+rota.num+".jpg";
		
		((BaseActivity) getActivity()).load_image(uri, imageView );
			
		final TextView rotasView = (TextView) v.findViewById(R.id.rotas_rota_elem_list_fragment);
		// Keeps the RGB of bar_color but uses alpha 160 of 255, which is the page-0 state that
		// onPageSelected also restores. parseColor throws IllegalArgumentException if bar_color
		// cannot be parsed.
		rotasView.setBackgroundColor(Color.argb(160, Color.red(Color.parseColor(rota.bar_color)),Color.green(Color.parseColor(rota.bar_color)),Color.blue(Color.parseColor(rota.bar_color)) ));
		
		final TextView horariosView = (TextView) v.findViewById(R.id.horarios_rota_elem_list_fragment);
		horariosView.setBackgroundColor( Color.parseColor(rota.bar_color) );

		final Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "Museo Sans/MuseoSans_700.otf");
		rotasView.setTypeface(font);
		horariosView.setTypeface(font);
		
		final ViewPager mViewPager = (ViewPager) v.findViewById(R.id.pager_rota_elem_list_fragment);
		// The child fragment manager nests the pager's pages inside this fragment. Route number
		// and city id are passed as strings, so num 3 becomes "3".
		mViewPager.setAdapter( new RotasPontosViewPagerAdapter(getChildFragmentManager(),rota.num+"" , rota.id_cidade +"" ) );
				
		rotasView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(0);
				
			}
		});
		
		horariosView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(1);
				
			}
		});
		
		mViewPager.setOnPageChangeListener (new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int item) {
				 // Page 0 makes horariosView opaque and rotasView translucent. Any other page
				 // index reverses the two.
				 if ( item == 0 ) {
					horariosView.setBackgroundColor( Color.parseColor(rota.bar_color) );
					rotasView.setBackgroundColor(Color.argb(160, Color.red(Color.parseColor(rota.bar_color)),Color.green(Color.parseColor(rota.bar_color)),Color.blue(Color.parseColor(rota.bar_color)) ));
				 }
				 else {
					rotasView.setBackgroundColor( Color.parseColor(rota.bar_color) );
					horariosView.setBackgroundColor(Color.argb(160, Color.red(Color.parseColor(rota.bar_color)),Color.green(Color.parseColor(rota.bar_color)),Color.blue(Color.parseColor(rota.bar_color)) ));
				 }
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
				
		return v;
	}
	
}
