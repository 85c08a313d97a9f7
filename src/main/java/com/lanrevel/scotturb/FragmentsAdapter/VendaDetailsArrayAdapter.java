/*
 * Renders ticket sales points as rows with an icon, a name, an address and weekday and non-weekday
 * hours, all in a bundled bold font. A point whose name contains "A bordo" shows only the on-board
 * label and hides the address and hour fields. Any other point splits its name at commas into
 * station and address and opens the activity's map at its coordinates on click. Rows are recycled,
 * so each branch sets the visibility and the click listener it needs.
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

import com.lanrevel.scotturb.DB.PostoDeVendas.PostosVenda;
import com.lanrevel.scotturb.MainActivity;
import com.lanrevel.scotturb.R;

import java.util.ArrayList;

public class VendaDetailsArrayAdapter extends ArrayAdapter<PostosVenda> {
	private final Context context;
	private final ArrayList<PostosVenda> postos;

	public VendaDetailsArrayAdapter(Context context, ArrayList<PostosVenda> postos) {
		super(context, R.layout.venda_details_elem_list_fragment, postos);

		this.context = context;
		this.postos = postos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View content_view;
		if (convertView == null)
			content_view = LayoutInflater.from(context).inflate(R.layout.venda_details_elem_list_fragment, null);
		else
			content_view = convertView;
	
		ImageView imagePosto = (ImageView) content_view.findViewById(R.id.auto_bilhetes_details_elem_list_fragment);
		TextView posto_estacao = (TextView) content_view.findViewById(R.id.estacao_bilhetes_details_elem_list_fragment);
		TextView title_morada = (TextView) content_view.findViewById(R.id.endereco_title_bilhetes_details_elem_list_fragment);
		TextView title_horario = (TextView) content_view.findViewById(R.id.horario_title_bilhetes_details_elem_list_fragment);
		TextView title_horarioDnu = (TextView) content_view.findViewById(R.id.horarioNaoUteis_title_bilhetes_details_elem_list_fragment);
		TextView morada = (TextView) content_view.findViewById(R.id.morada_bilhetes_details_elem_list_fragment);
		TextView horario = (TextView) content_view.findViewById(R.id.horario_bilhetes_details_elem_list_fragment);
		TextView horarioDnu = (TextView) content_view.findViewById(R.id.horarioNaoUteis_bilhetes_details_elem_list_fragment);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_700.otf");
		posto_estacao.setTypeface(font);
		title_morada.setTypeface(font);
		title_horario.setTypeface(font);
		title_horarioDnu.setTypeface(font);
		morada.setTypeface(font);
		horario.setTypeface(font);
		horarioDnu.setTypeface(font);
				
		// Guards against a position past the list's end; in that case the row is returned as
		// inflated or recycled, with no new data bound.
		if(postos.size() > position)
		{
			PostosVenda posto = postos.get(position);
			
			if(posto.nome.contains("A bordo"))
			{
				imagePosto.setImageResource(R.drawable.icon_autocarro_fundocor);
				posto_estacao.setText(context.getString(R.string.abordo));
				title_morada.setVisibility(View.INVISIBLE);
				title_horario.setVisibility(View.INVISIBLE);
				title_horarioDnu.setVisibility(View.INVISIBLE);
				morada.setVisibility(View.INVISIBLE);
				horario.setVisibility(View.INVISIBLE);
				horarioDnu.setVisibility(View.INVISIBLE);
				// A recycled row may hold another point's maps click.
				content_view.setOnClickListener(null);
			}
			else
			{
				// A name containing "CP" gets the train ticket icon and any other the generic
				// sales point icon; the "A bordo" check above is made first, so it wins when both
				// appear.
				if(posto.nome.contains("CP"))
					imagePosto.setImageResource(R.drawable.icon_comboio_bilhetes);
				else
					imagePosto.setImageResource(R.drawable.icon_pontovenda);
				
				// The name must hold a comma: "Station X, Rua Y" gives "Station X" and " Rua Y"
				// with its leading space. Text after a second comma is dropped, and a name with no
				// comma has no index 1, so this bind throws.
				String[] nome_morada = posto.nome.split(",");
				posto_estacao.setText(nome_morada[0]);
				morada.setText(nome_morada[1]);
				horario.setText(posto.du);
				horarioDnu.setText(posto.dnu);
				
				title_morada.setVisibility(View.VISIBLE);
				title_horario.setVisibility(View.VISIBLE);
				title_horarioDnu.setVisibility(View.VISIBLE);
				morada.setVisibility(View.VISIBLE);
				horario.setVisibility(View.VISIBLE);
				horarioDnu.setVisibility(View.VISIBLE);
				
				// The adapter's context must be a MainActivity, because the click calls its
				// open_maps; any other context fails this cast.
				final MainActivity activity_aux = (MainActivity) getContext();
				// The coordinates go into final locals so the anonymous listener can use them;
				// each bind installs a new listener, replacing the one a recycled row had.
				final String latitude = posto.lat;
				final String longitude = posto.lng;
				
				content_view.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {				
						activity_aux.open_maps(latitude, longitude);
					}
				});
			}
		}		
		return content_view;
	}
	
	/**
	 * The count is read from the list on each call, so it follows later changes to the list.
	 */
	@Override
	public int getCount() {
		return postos.size();
	}
}
