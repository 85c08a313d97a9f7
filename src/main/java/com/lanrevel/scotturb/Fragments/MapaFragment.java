/*
 * Shows a city map image in a MyTouchImageView. The city id given to newInstance is kept in a
 * field, saved in onSaveInstanceState and read back on recreation. Loading is delegated to
 * MainActivity.load_image, so the host must be a MainActivity.
 */
package com.lanrevel.scotturb.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrevel.scotturb.MainActivity;
import com.lanrevel.scotturb.MyTouchImageView;
import com.lanrevel.scotturb.R;

public class MapaFragment extends Fragment {
	private static final String SAVE_TOKEN = "SAVE_TOKEN";
	private int id_cidade = -1;
	
	public static MapaFragment newInstance(int id_cidade) {
		MapaFragment mp = new MapaFragment();
		Bundle args = new Bundle();
		args.putInt(SAVE_TOKEN, id_cidade);
		mp.setArguments(args);
		
		return mp;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(SAVE_TOKEN, id_cidade);
		super.onSaveInstanceState(outState);
	}
	
	public int getId_cidade() {
		return getArguments().getInt(SAVE_TOKEN);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mapa_fragment, null);

		if (savedInstanceState != null) {
			this.id_cidade = savedInstanceState.getInt(SAVE_TOKEN);
		}
		else {
			this.id_cidade = getId_cidade();
		}
		
		String file = (this.id_cidade == 1 ? "Sintra" : "Cascais");
		String path =  "assets://" + file + "/mapa.jpg";
		
		MyTouchImageView mapa = (MyTouchImageView)v.findViewById(R.id.mapa_mapa_fragment);
		((MainActivity)getActivity()).load_image(path, mapa, 0.0f);
		
		// The map view gets the mapa_instrucoes_fragment image through its intruccoes field, and
		// that image starts invisible.
		mapa.intruccoes = (ImageView)v.findViewById(R.id.mapa_instrucoes_fragment);
		mapa.intruccoes.setVisibility(View.INVISIBLE);
		
		return v;
	}
}
