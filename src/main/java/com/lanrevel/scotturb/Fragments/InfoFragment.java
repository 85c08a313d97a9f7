/*
 * Binds a detail page for one PontoDeInteresse taken from the arguments and loads a list of route
 * strings for it in the background. onCreateView sets the name, address, hours and website texts,
 * makes the address open a map when the coordinates split into two parts, and starts
 * ReadPontoRotasAsyncTask with the point's id. The task's callback stores the list in listaRota
 * and calls renderRotas. renderRotas fills up to three badges, wires them to
 * InfoActivity.onRotaSelected and anchors the bottom name beside the last visible one. The badge
 * views and the bottom name are looked up in onCreateView, so they exist before the callback can
 * run.
 */
package com.lanrevel.scotturb.Fragments;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.Pontos_Rotas.ReadPontoRotasAsyncTask;
import com.lanrevel.scotturb.InfoActivity;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

import java.util.ArrayList;

public class InfoFragment extends Fragment {
	static final String INFO_TOKEN = "PONTODEINTERESSE";
	private PontoDeInteresse ponto = null;
	/**
	 * Set only by the task callback; renderRotas and the badge click handlers read it, so it stays
	 * null until the load finishes.
	 */
	private ArrayList<String> listaRota = null;
	/**
	 * Kept across view recreation, so a task that is still pending is reused rather than replaced.
	 */
	private ReadPontoRotasAsyncTask myTask = null;
	
	private ImageView imgRota1;
	private ImageView imgRota2;
	private ImageView imgRota3;
	private TextView nomePontoBottom;
	
	public static InfoFragment newInstance(PontoDeInteresse ponto) {
		InfoFragment i = new InfoFragment();
		Bundle args = new Bundle();
		args.putSerializable(INFO_TOKEN, ponto);
		i.setArguments(args);
		
		return i;
	}
	
	/**
	 * Returns null when the arguments hold nothing under INFO_TOKEN; onCreateView then binds
	 * nothing and starts no task.
	 */
	public PontoDeInteresse getPontoBundle() {
		return (PontoDeInteresse)getArguments().getSerializable(INFO_TOKEN);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.info_fragment, null);
		this.imgRota1 = (ImageView)v.findViewById(R.id.info_rota_img_1);
		this.imgRota2 = (ImageView)v.findViewById(R.id.info_rota_img_2);
		this.imgRota3 = (ImageView)v.findViewById(R.id.info_rota_img_3);
		this.ponto = getPontoBundle();
		
		if (this.ponto != null) {
			// A task runs once, so a recreated view gets a new one.
			if (myTask == null || myTask.getStatus() != AsyncTask.Status.PENDING) {
				myTask = new ReadPontoRotasAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray() {
					@Override
					public void onFinished(ArrayList<?> lista) {
						// Unchecked cast; the elements are later passed as Strings to
						// Utils.rotaNumImageResource and onRotaSelected.
						listaRota = (ArrayList<String>)lista;
						renderRotas();
					}
				});
			}
			// The id is cast to int for the task, and the result arrives later through the
			// callback above.
			myTask.execute((int)ponto.id);
			
			TextView nome = (TextView)v.findViewById(R.id.nome_info_fragment);
			TextView endereco = (TextView)v.findViewById(R.id.endereco_info_fragment);
			TextView horario = (TextView)v.findViewById(R.id.horario_info_fragment);
			TextView website = (TextView)v.findViewById(R.id.website_info_fragment);
			this.nomePontoBottom = (TextView)v.findViewById(R.id.info_ponto_nome_ponto);
			
			nome.setText(ponto.nome);
			endereco.setText(ponto.endereco);
			horario.setText(ponto.horario);
			website.setText(ponto.website);
			this.nomePontoBottom.setText(ponto.nome);
			
			// Expects exactly one space between latitude and longitude. "38.8 -9.4" gives two
			// parts and makes the address tappable. A value with no space, or one with a double
			// space such as "38.8  -9.4", which splits into three parts, leaves the address
			// without a click handler.
			final String coordenates[] = ponto.coordenadas.split(" ");
			if (coordenates.length == 2) {
				final String latitude =  coordenates[0];
				final String longitude =  coordenates[1];
				
				endereco.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((InfoActivity)getActivity()).open_maps(latitude, longitude);
					}
				});
			}
			
			// Four font files are loaded from assets each time the view is built: one for the
			// name, one shared by the value texts, one for the bottom name and one shared by the
			// three title labels.
			Typeface font_300 = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans-300.otf");
			Typeface font_100 = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans-100.otf");
			Typeface font_700 = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans_700.otf");
			Typeface font_900 = Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans_900.otf");
			nome.setTypeface(font_100);
			endereco.setTypeface(font_300);
			horario.setTypeface(font_300);
			website.setTypeface(font_300);
			this.nomePontoBottom.setTypeface(font_900);
			
			TextView tendereco = (TextView)v.findViewById(R.id.title_endereco_info_fragment);
			TextView thorario = (TextView)v.findViewById(R.id.title_horario_info_fragment);
			TextView twebsite = (TextView)v.findViewById(R.id.title_website_info_fragment);
			tendereco.setTypeface(font_700);
			thorario.setTypeface(font_700);
			twebsite.setTypeface(font_700);
		}

		return v;
	}
	
	/**
	 * Badge 1 always opens listaRota.get(0). A list of size 3 or 2 shows that many badges, and any
	 * other size falls to the single-badge branch, where an empty list leaves badge 1 empty. The
	 * bottom name is then anchored right of the last visible badge.
	 */
	protected void renderRotas() {
		// The click handlers read listaRota and ponto when tapped, not when set, so they use
		// whatever those fields hold at that moment.
		this.imgRota1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((InfoActivity)getActivity()).onRotaSelected(listaRota.get(0), ponto.id_cidade);
			}
		});
		
		
		// Example: a list ["a","b","c"] gets three images from Utils.rotaNumImageResource, makes
		// badges 2 and 3 visible and places the bottom name right of badge 3.
		if (this.listaRota.size() == 3) {
			this.imgRota1.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(0)));
			this.imgRota2.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(1)));
			this.imgRota3.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(2)));
			this.imgRota2.setVisibility(View.VISIBLE);
			this.imgRota3.setVisibility(View.VISIBLE);
			((RelativeLayout.LayoutParams)this.nomePontoBottom.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, this.imgRota3.getId());
			
			this.imgRota2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((InfoActivity)getActivity()).onRotaSelected(listaRota.get(1), ponto.id_cidade);
				}
			});
			
			this.imgRota3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((InfoActivity)getActivity()).onRotaSelected(listaRota.get(2), ponto.id_cidade);
				}
			});
		}
		else if (this.listaRota.size() == 2) {
			this.imgRota1.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(0)));
			this.imgRota2.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(1)));
			this.imgRota2.setVisibility(View.VISIBLE);
			// INVISIBLE keeps badge 3's space in the layout. Calling addRule again for RIGHT_OF
			// replaces any earlier anchor, here with badge 2.
			this.imgRota3.setVisibility(View.INVISIBLE);
			((RelativeLayout.LayoutParams)this.nomePontoBottom.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, this.imgRota2.getId());
			
			this.imgRota2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((InfoActivity)getActivity()).onRotaSelected(listaRota.get(1), ponto.id_cidade);
				}
			});
		}
		else {
			// Any size other than 2 or 3 ends here and uses only the first route, if there is one.
			if (!this.listaRota.isEmpty())
				this.imgRota1.setImageResource(Utils.rotaNumImageResource(this.listaRota.get(0)));
			// Badge 1 is never hidden, so it stays on screen even when the list is empty and no
			// image was set.
			this.imgRota2.setVisibility(View.INVISIBLE);
			this.imgRota3.setVisibility(View.INVISIBLE);
			((RelativeLayout.LayoutParams)this.nomePontoBottom.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, this.imgRota1.getId());
		}
	}
}
