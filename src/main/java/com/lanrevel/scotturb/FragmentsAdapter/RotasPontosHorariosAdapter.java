/*
 * Renders one list row per route stop for the timetable pages: the stop's name in a bundled font
 * and an icon chosen from the stop's type. It maps types to icons with its own switch and has no
 * audio or end markers.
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

import java.util.ArrayList;

public class RotasPontosHorariosAdapter extends ArrayAdapter<RotaPonto> {
	private final Context context;
	private final ArrayList<RotaPonto> pontos;

	public RotasPontosHorariosAdapter(Context context, ArrayList<RotaPonto> pontos) {
		super(context, R.layout.rota_ponto_horarios_elem_fragment, pontos);

		this.context = context;
		this.pontos = pontos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RotaPonto r = pontos.get(position);
		
		View content_view;
		// A recycled row is reused as is; a new one is inflated without a parent, so the list does
		// not apply the root's layout params at inflation.
		if (convertView == null)
			content_view = LayoutInflater.from(context).inflate(R.layout.rota_ponto_horarios_elem_fragment, null);
		else
			content_view = convertView;
		
		TextView nome = (TextView) content_view.findViewById(R.id.nome_rota_ponto_horario_elem_fragment);
		ImageView imageView = (ImageView) content_view.findViewById(R.id.image_rota_ponto_horario_elem_fragment);
		nome.setText(r.nome);
		
		// A new Typeface is built from the asset on every bind.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_500.otf");
		nome.setTypeface(font);
			
		// Types 1 to 10 each map to a fixed icon; any other value, such as 0, a negative or 11,
		// falls back to the same monument icon as type 1, so every row gets an image.
		switch (r.type) {
			case 1:
				imageView.setImageResource(R.drawable.icon_monumentos_azul01);
				break;
				
			case 2:
				imageView.setImageResource(R.drawable.icon_praias);
				break;
				
			case 3:
				imageView.setImageResource(R.drawable.icon_farol);
				break;
				
			case 4:
				imageView.setImageResource(R.drawable.icon_museu);
				break;
				
			case 5:
				imageView.setImageResource(R.drawable.icon_shopping);
				break;
				
			case 6:
				imageView.setImageResource(R.drawable.icon_casino);
				break;
				
			case 7:
				imageView.setImageResource(R.drawable.icon_golf);
				break;
				
			case 8:
				imageView.setImageResource(R.drawable.icon_arlivre);
				break;
				
			case 9:
				imageView.setImageResource(R.drawable.icon_pastelaria);
				break;
				
			case 10:
				imageView.setImageResource(R.drawable.icon_comboio);
				break;
	
			default:
				imageView.setImageResource(R.drawable.icon_monumentos_azul01);
				break;
			}
		return content_view;
	}
}
