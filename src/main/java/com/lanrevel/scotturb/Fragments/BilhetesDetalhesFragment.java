/*
 * Shows one ticket's detail screen: a banner image, two tab labels coloured for the ticket, and a
 * ViewPager whose pages come from BilhetesPageAdapter. newInstance stores the ticket id, the
 * ticket index and the city in the arguments. onCreateView reads them back, or reads them from
 * saved state, uses city and index to pick the colour and banner, and passes all three values to
 * the adapter. Tapping a label moves the pager to page 0 or 1, and a page listener dims the label
 * of the selected page.
 */
package com.lanrevel.scotturb.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevel.scotturb.FragmentsAdapter.BilhetesPageAdapter;
import com.lanrevel.scotturb.R;

public class BilhetesDetalhesFragment extends Fragment {
	
	static final String IDBILHETE_TOKEN = "IDBILHETE";
	static final String BILHETE_TOKEN = "BILHETE";
	static final String CIDADE_TOKEN = "CIDADE";
	
	private int id_bilhete;
	private int bilhete;
	private int cidade;

	 public static BilhetesDetalhesFragment newInstance(int id_bilhete, int bilhete, int cidade) {
		 BilhetesDetalhesFragment fi = new BilhetesDetalhesFragment();
         Bundle args = new Bundle();
         args.putInt(BILHETE_TOKEN, bilhete);
         args.putInt(CIDADE_TOKEN, cidade);
         args.putInt(IDBILHETE_TOKEN, id_bilhete);
         fi.setArguments(args);

         return fi;
     }
	 
	 public int getBilhete(){
	     return getArguments().getInt(BILHETE_TOKEN);
	 }
	 public int getCidade(){
	     return getArguments().getInt(CIDADE_TOKEN);
	 }
	 public int getIDBilhete(){
	     return getArguments().getInt(IDBILHETE_TOKEN);
	 }
	 
	 /**
	  * Stores the values that onCreateView read, so a recreated fragment restores them from
	  * savedInstanceState rather than from the arguments.
	  */
	 @Override
	    public void onSaveInstanceState( Bundle outState ) {
		 outState.putInt( BILHETE_TOKEN, bilhete );
		 outState.putInt( CIDADE_TOKEN, cidade );
		 outState.putInt( IDBILHETE_TOKEN, id_bilhete );
	    	super.onSaveInstanceState(outState);
	    }
	 
	 @Override
	  public View onCreateView(LayoutInflater inflater,
	 ViewGroup container, Bundle savedInstanceState) {
		  
		View v = inflater.inflate(R.layout.bilhetes_detalhes_fragment, null);
		// Stays 0 when the index matches no case. setBackgroundResource(0) then removes the
		// labels' background instead of colouring it.
		int barColor=0;
		
		if (savedInstanceState == null) {
			bilhete = getBilhete();
			cidade = getCidade();
			id_bilhete = getIDBilhete();
		}
		else {
			bilhete = savedInstanceState.getInt(BILHETE_TOKEN);
			cidade = savedInstanceState.getInt(CIDADE_TOKEN);
			id_bilhete = savedInstanceState.getInt(IDBILHETE_TOKEN);
		}
		
		ImageView image  = (ImageView) v.findViewById(R.id.bilhetes_imagens);
		
		// City 1 maps indexes 0 to 4 and other cities map 0 to 3, the same split
		// BilhetesDescricaoFragment uses. Example: index 2 gives the villa express colour and
		// banner in city 1, but the mov ones elsewhere.
		if(cidade == 1)
		{
			switch(bilhete)
			{
				case 0:
					barColor = R.color.bilhete_turistico;
					image.setImageResource(R.drawable.banner_turistico_diario);
					break;
				case 1:
					barColor = R.color.bilhete_circuito_pena;
					image.setImageResource(R.drawable.banner_circuito_pena);
					break;
				case 2:
					barColor = R.color.bilhete_villa_express;
					image.setImageResource(R.drawable.banner_villa_express);
					break;
				case 3:
					barColor = R.color.bilhete_mov;
					image.setImageResource(R.drawable.movmais_bilhete);
					break;
				case 4:
					barColor = R.color.bilhete_train_bus;
					image.setImageResource(R.drawable.banner_train_bus);
					
					break;
			}
		}
		else
		{
			switch(bilhete)
			{
				case 0:
					barColor = R.color.bilhete_turistico;
					image.setImageResource(R.drawable.banner_turistico_diario);
					break;
				case 1:
					barColor = R.color.bilhete_buscas;
					image.setImageResource(R.drawable.buscas_bilhete);
					break;
				case 2:
					barColor = R.color.bilhete_mov;
					image.setImageResource(R.drawable.movmais_bilhete);
					break;
				case 3:
					barColor = R.color.bilhete_train_bus;
					image.setImageResource(R.drawable.banner_train_bus);
					break;
			}
		}	
		
		final ViewPager bilhetesPager = (ViewPager) v.findViewById(R.id.bilhetesPager);
		// The pages are fragments nested inside this one, so they use the child fragment manager.
		// The adapter takes city, index and ticket id in that order.
		BilhetesPageAdapter bilhetePagerAdapter = new BilhetesPageAdapter(getChildFragmentManager(), cidade, bilhete, id_bilhete);
		bilhetesPager.setAdapter(bilhetePagerAdapter);
		
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans_500.otf");
		
		final TextView textLabelDescricao = (TextView) v.findViewById(R.id.descricao_bilhetes_elem_list_fragment);
		textLabelDescricao.setTypeface(font);
		textLabelDescricao.setBackgroundResource(barColor);
		// The description label starts dimmed because the pager opens on page 0, which matches
		// what onPageSelected does for position 0.
		textLabelDescricao.setAlpha(0.627f);
		
		textLabelDescricao.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	bilhetesPager.setCurrentItem(0);
		    }
		});
		
		final TextView textLabelOndeComprar = (TextView) v.findViewById(R.id.ondeComprar_bilhetes_elem_list_fragment);
		textLabelOndeComprar.setTypeface(font);
		textLabelOndeComprar.setBackgroundResource(barColor);
		textLabelOndeComprar.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        bilhetesPager.setCurrentItem(1);
		    }
		});
		
		// The selected tab is shown dimmed
		bilhetesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageSelected(int position) {
				// Position 0 dims the description label and restores the other one. Any other
				// position, which with two labels means page 1, dims the ondeComprar label
				// instead.
				if(position == 0)
				{
					textLabelDescricao.setAlpha(0.627f);
					textLabelOndeComprar.setAlpha(1f);
				}
				else
				{
					textLabelOndeComprar.setAlpha(0.627f);
					textLabelDescricao.setAlpha(1f);
				}
				
			}
			
		});

		return v;
	  }

}
