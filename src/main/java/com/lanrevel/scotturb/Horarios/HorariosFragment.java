/*
 * Shows the timetables of one route in one city as an expandable list. It reads the route number
 * and city id from its arguments, or from saved state after a restore. It then chains two
 * background loads, where the stops' result feeds the timetable load, and sets the list adapter
 * when the timetables arrive. Both tasks live only as long as the view and are cancelled and
 * cleared when the view or the fragment is destroyed.
 */
package com.lanrevel.scotturb.Horarios;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.Horarios.HorariosAsyncTask;
import com.lanrevel.scotturb.DB.RotasPontos.ReadRotasPontosAsyncTask;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.R;

import java.util.ArrayList;

public class HorariosFragment extends Fragment {

	private static final String SAVE_TOKEN = "ROTA_TOKEN";
	private static final String CIDADE_TOKEN = "CIDADE_TOKEN";
	private String num_rota = "";
	private String id_cidade = "";
	/**
	 * Both task fields are null whenever no view exists; onCreateView creates the stop task, and
	 * that task's callback creates the timetable task.
	 */
	private ReadRotasPontosAsyncTask myTask = null;
	private HorariosAsyncTask myTaskH = null;
	private ArrayList<RotaPonto> listaRotas = new ArrayList<RotaPonto>();
	private  ArrayList<Horarios> horarios = new ArrayList<Horarios>();

	/**
	 * The route number and city id go in the arguments bundle so the framework can rebuild the
	 * fragment with them.
	 */
	public static HorariosFragment newInstance(String num_rota, String id_cidade) {
		HorariosFragment f = new HorariosFragment();

		Bundle args = new Bundle();
		args.putString(SAVE_TOKEN, num_rota);
		args.putString(CIDADE_TOKEN, id_cidade);
		f.setArguments(args);

		return f;
	}

	public String getnum_rota() {
		return getArguments().getString(SAVE_TOKEN);
	}
	
	public String getid_cidade() {
		return getArguments().getString(CIDADE_TOKEN);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the values read in onCreateView so a recreated fragment reads the same ones back.
		outState.putString(SAVE_TOKEN, num_rota);
		outState.putString(CIDADE_TOKEN, id_cidade);
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.horarios_listview, null);
		
		// Saved state, when present, takes priority over the arguments.
		if (savedInstanceState != null) {
			num_rota = savedInstanceState.getString(SAVE_TOKEN);
			id_cidade = savedInstanceState.getString(CIDADE_TOKEN);

		} else {
			num_rota = getnum_rota();
			id_cidade = getid_cidade();
		}
		final ExpandableListView myExpandableListView = (ExpandableListView) v.findViewById(R.id.horarios_expandableListView);
		// setDividerHeight takes pixels, so this gap is 25 pixels between groups.
		myExpandableListView.setDividerHeight(25);
		myExpandableListView.setGroupIndicator(null);
		myExpandableListView.setClickable(true);

		// first load the route's stops, then their timetables
		if (myTask == null)
		{
			myTask = new ReadRotasPontosAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray() {
				@SuppressWarnings("unchecked")
				@Override
				public void onFinished(ArrayList<?> retlistaRotas) {	
					// The stop task's result is cast to RotaPonto items without a check.
					listaRotas = (ArrayList<RotaPonto>) retlistaRotas;	
					
					// The timetable task is created once per view; its callback replaces horarios
					// and sets a new adapter on the list captured from this view.
					if(myTaskH == null) {
						myTaskH = new HorariosAsyncTask(getActivity(), listaRotas, new DBCallback.OnFinishLoadHorarios() {
							@Override
							public void onFinished(ArrayList<Horarios> horariosL) {
								horarios = horariosL;
								myExpandableListView.setAdapter(new HorariosExpandableListViewAdapter(getActivity(), listaRotas, horarios));
							}
						});
					}					
					// An AsyncTask can run only once, so this relies on the stop callback firing
					// once per stop task.
					myTaskH.execute();					
				}
			});
		}		
		// The arguments "2", city id and route number go to the stop query as given; the task here
		// is new because onDestroyView clears it, and running an AsyncTask a second time would
		// throw.
		myTask.execute("2", id_cidade, num_rota);		
		return v;
	}
	
	@Override
	public void onDestroyView() {
		// Tasks are cancelled and cleared with the view, so the next onCreateView builds new ones.
		// A pause alone lets them finish.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
		}
	
		myTask = null;
		
		if (myTaskH != null && !myTaskH.isCancelled()) {
			myTaskH.cancel(true);
		}
		
		myTaskH = null;

		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Same cleanup as onDestroyView, for when destruction comes without it.
		if (myTask != null && !myTask.isCancelled()) {
			myTask.cancel(true);
		}
		
		myTask = null;
		
		if (myTaskH != null && !myTaskH.isCancelled()) {
			myTaskH.cancel(true);
		}
		
		myTaskH = null;

		super.onDestroy();
	}

}
