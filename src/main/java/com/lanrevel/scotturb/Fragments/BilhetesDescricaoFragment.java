/*
 * Shows the description text of one ticket. newInstance stores the ticket index and the city id in
 * the arguments bundle. onCreateView reads them back, or reads them from the saved state after
 * recreation, then sets a font loaded from assets and picks a string by city and ticket index.
 * City 1 has five cases, indexes 0 to 4, and every other city has four, 0 to 3, so the same index
 * can name a different ticket depending on the city.
 */
package com.lanrevel.scotturb.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrevel.scotturb.R;

public class BilhetesDescricaoFragment extends Fragment {
	
	static final String BILHETE_TOKEN = "BILHETE";
	static final String CIDADE_TOKEN = "CIDADE";
	
	private int bilhete;
	private int cidade;
	
	 public static BilhetesDescricaoFragment newInstance(int bilhete, int cidade) {
		 BilhetesDescricaoFragment fi = new BilhetesDescricaoFragment();
         Bundle args = new Bundle();
         args.putInt(BILHETE_TOKEN, bilhete);
         args.putInt(CIDADE_TOKEN, cidade);
         fi.setArguments(args);

         return fi;
     }
	 
	 public int getBilhete(){
	     return getArguments().getInt(BILHETE_TOKEN);
	 }
	 public int getCidade(){
	     return getArguments().getInt(CIDADE_TOKEN);
	 }
	 
	 /**
	  * Saves the values that onCreateView read, so a recreated fragment restores them from
	  * savedInstanceState instead of from the arguments.
	  */
	 @Override
	    public void onSaveInstanceState( Bundle outState ) {
		 outState.putInt( BILHETE_TOKEN, bilhete );
		 outState.putInt( CIDADE_TOKEN, cidade );
	    	super.onSaveInstanceState(outState);
	    }
	 
	 @Override
	  public View onCreateView(LayoutInflater inflater,
	 ViewGroup container, Bundle savedInstanceState) {
		  
		View v = inflater.inflate(R.layout.bilhetes_descricao_fragment, null);
		
		if (savedInstanceState == null) {
			bilhete = getBilhete();
			cidade = getCidade();
		}
		else {
			bilhete = savedInstanceState.getInt(BILHETE_TOKEN);
			cidade = savedInstanceState.getInt(CIDADE_TOKEN);
		}
		
		TextView textLabel = (TextView) v.findViewById(R.id.bilhetes_text);
		// The font is loaded from the assets each time the view is created. The path must match
		// the asset file exactly, including the space in the folder name.
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans-300.otf");
		textLabel.setTypeface(font);
		
		// Example: bilhete 1 shows descricaocircuitopena in city 1 but descricaobusca in any other
		// city. An index outside the cases sets no text, so the label keeps what the layout gives
		// it.
		if(cidade == 1)
		{
			switch(bilhete)
			{
				case 0:
					textLabel.setText(getActivity().getString(R.string.descricaoturistico));
					break;
				case 1:
					textLabel.setText(getActivity().getString(R.string.descricaocircuitopena));
					break;
				case 2:
					textLabel.setText(getActivity().getString(R.string.descricaovillaexpress));
					break;
				case 3:
					textLabel.setText(getActivity().getString(R.string.descricaomov));
					break;
				case 4:
					textLabel.setText(getActivity().getString(R.string.descricaotrainbus));
					break;
			}
		}
		else
		{
			switch(bilhete)
			{
				case 0:
					textLabel.setText(getActivity().getString(R.string.descricaoturistico));
					break;
				case 1:
					textLabel.setText(getActivity().getString(R.string.descricaobusca));
					break;
				case 2:
					textLabel.setText(getActivity().getString(R.string.descricaomov));
					break;
				case 3:
					textLabel.setText(getActivity().getString(R.string.descricaotrainbus));	
					break;
			}
		}	

		return v;
	  }

}
