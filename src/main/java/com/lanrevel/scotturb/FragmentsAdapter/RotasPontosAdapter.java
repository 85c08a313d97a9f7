/*
 * Renders one list row per route stop: the stop's name in a bundled font, an icon picked from the
 * stop's type, a play icon shown only when the stop has audio, and a yellow marker on the right.
 * Each bind sets the name, icon, marker and play visibility again, so a recycled row never keeps
 * the previous stop's look.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

import java.util.ArrayList;

public class RotasPontosAdapter extends ArrayAdapter<RotaPonto> {
	private final Context context;
	private final ArrayList<RotaPonto> pontos;

	public RotasPontosAdapter(Context context, ArrayList<RotaPonto> pontos) {
		super(context, R.layout.rota_ponto_elem_fragment, pontos);

		this.context = context;
		this.pontos = pontos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions index the same list handed to the superclass, so this lookup agrees with the
		// count the list view uses.
		RotaPonto r = pontos.get(position);
		
		View content_view;
		if (convertView == null)
			content_view = LayoutInflater.from(context).inflate(R.layout.rota_ponto_elem_fragment, null);
		else
			content_view = convertView;
		
		TextView nome = (TextView) content_view.findViewById(R.id.nome_rota_ponto_elem_fragment);
		ImageView imageView = (ImageView) content_view.findViewById(R.id.image_rota_ponto_elem_fragment);
		nome.setText(r.nome);
		
		// A new Typeface is built from the asset on every bind, and the path must exist under
		// assets or creation fails.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_500.otf");
		nome.setTypeface(font);
			
		imageView.setImageResource(Utils.icon_ponto(r.type));
		
		ImageView imageViewAm = (ImageView) content_view.findViewById(R.id.image_am_rota_ponto_elem_fragment);
		// The last stop gets the end-of-route marker, another stop with audio the path marker, and
		// the rest none, whatever a recycled row showed.
		if(position == pontos.size()-1){
			imageViewAm.setImageResource(R.drawable.ponto_final_amarelo);
		}
		else imageViewAm.setImageDrawable(null);
		
		ImageView imageViewPlay = (ImageView) content_view.findViewById(R.id.play_rota_ponto_elem_fragment);
		
		// INVISIBLE rather than GONE keeps the play icon's space, so rows with and without audio
		// line up.
		if (r.id_sobre == 11) // no audio
			imageViewPlay.setVisibility(View.INVISIBLE);
		else
		{
			imageViewPlay.setVisibility(View.VISIBLE);
			// The end marker set above wins for the last stop even when it has audio; with 5
			// stops, position 4 shows the final marker and positions 0 to 3 with audio show the
			// path marker.
			if(position != pontos.size()-1)
				imageViewAm.setImageResource(R.drawable.ponto_percurso_amarelo);
		}

		return content_view;
	}
}
