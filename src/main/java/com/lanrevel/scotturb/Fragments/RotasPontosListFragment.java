/*
 * Shows the points of one route in a ListView and draws distance line segments and labels into a
 * separate RelativeLayout beside it. onCreateView restores the route number and city id, starts
 * ReadRotasPontosAsyncTask with the leading argument "1", and wires click and scroll listeners.
 * When the task's callback runs, it sets the adapter and then calls render_lines, so the lines
 * exist only after data arrives. render_lines reads lista, and the click listener reads the same
 * list. The task is cancelled and dropped in onDestroyView and onDestroy.
 */
package com.lanrevel.scotturb.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.RotasPontos.ReadRotasPontosAsyncTask;
import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.FragmentsAdapter.RotasPontosAdapter;
import com.lanrevel.scotturb.MainActivity;
import com.lanrevel.scotturb.R;

import java.util.ArrayList;

public class RotasPontosListFragment extends Fragment
{
	private String num_rota;
	private String id_cidade = "";
	/**
	 * Replaced wholesale by the loaded list. Both render_lines and the item click listener index
	 * into it.
	 */
	ArrayList<RotaPonto> lista = new ArrayList<RotaPonto>();
    private ReadRotasPontosAsyncTask myTask = null;
    private static final String  SAVE_TOKEN = "ROTA_TOKEN";
    private static final String CIDADE_TOKEN = "CIDADE_TOKEN";
    /**
     * Container that receives the generated line images and labels. The scroll listener shifts it
     * vertically.
     */
    private RelativeLayout rotas_main_content;
    
    public RotasPontosListFragment ( )
    {    

    }
  
	public static RotasPontosListFragment newInstance ( String num_rota , String id_cidade )
	{
		RotasPontosListFragment f = new RotasPontosListFragment();
		Bundle args = new Bundle();
	    args.putString(SAVE_TOKEN, num_rota);
	    args.putString(CIDADE_TOKEN, id_cidade);
	    f.setArguments(args);
		return f;
	}
 
	public String getnum_rota ( )
	{
		return getArguments().getString(SAVE_TOKEN);
	}
	
	public String getId_Cidade ( )
	{
		return getArguments().getString(CIDADE_TOKEN);
	}
	
	public void onSaveInstanceState(Bundle outState)
	{
	    outState.putString(SAVE_TOKEN, num_rota );
	    outState.putString(CIDADE_TOKEN, id_cidade );
	    super.onSaveInstanceState(outState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		// The list and the line container come from the same inflated layout, which lets scroll
		// changes move the lines beside the rows.
		View v = inflater.inflate(R.layout.fragment_rotas_lista_pontos,null);
		rotas_main_content = (RelativeLayout) v.findViewById(R.id.rotas_main_content);
			
		final ListView list = (ListView) v.findViewById(R.id.rotas_list_rotas);
	    list.setDivider(null);
	    
	    if ( savedInstanceState != null ) {
    		num_rota = savedInstanceState.getString(SAVE_TOKEN);
    		id_cidade = savedInstanceState.getString(CIDADE_TOKEN);
    	}
    	else { num_rota = getnum_rota(); 
    		   id_cidade = getId_Cidade(); }
    	
    	// The callback captures this view's local ListView. Because it calls render_lines after
    	// setting the adapter, the line drawing reads the newly loaded lista.
    	if ( myTask == null ) myTask = new ReadRotasPontosAsyncTask(getActivity(), new DBCallback.OnFinishLoadArray ( ) {

			@SuppressWarnings("unchecked")
			@Override
			public void onFinished(ArrayList<?> retlistaRotas) {
				lista = (ArrayList<RotaPonto>) retlistaRotas; 
				list.setAdapter( new RotasPontosAdapter ( getActivity() , lista ) );
				render_lines ( );
			}
 		});
    		
    	myTask.execute(new String[]{"1",id_cidade,num_rota});
    	
    	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) 
			{
					// The point comes from the RotaPonto at the clicked position in lista.
					PontoDeInteresse ponto = lista.get(position).getPontoDeInteresse();
					
					// Points whose id_sobre equals 11 are not forwarded to
					// MainActivity.onPontoClicked. The host activity must be a MainActivity.
					if ( lista.size() > position && ponto.id_sobre != 11 ) 
						((MainActivity) getActivity()).onPontoClicked( ponto );
			}
		});
	    
	    // keeps the drawn route lines aligned with the list's scroll position
	    list.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				 View c = list.getChildAt(0);
		         // Scroll distance in pixels, assuming all rows share the first row's height. With
		         // first visible position 2, row height 100 and the first child's top at -30,
		         // scrolly is 30 + 200 = 230, so the container's top becomes -230.
		         int scrolly = -c.getTop() + list.getFirstVisiblePosition() * c.getHeight();		         
		         rotas_main_content.setTop(-scrolly);
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		return v;
	}
	
	// draws the route line segments and distance labels beside the list items
	protected void render_lines ( )
	{		
		Context context_aux = getActivity();

		// All sizes except label_2_posTop's offset are dimension resources converted to whole
		// pixels. init_margint_top also acts as the running vertical cursor in the loop below.
		int default_cell_height = context_aux.getResources().getDimensionPixelSize(R.dimen.cell_height);
		int init_margint_top = context_aux.getResources().getDimensionPixelSize(R.dimen.init_margint_top);
		int cell1_margint_left = context_aux.getResources().getDimensionPixelSize(R.dimen.cell_1_margint_left);
		int label_1_margint_left = context_aux.getResources().getDimensionPixelSize(R.dimen.label_1_margint_left);
		int default_cell2_height = context_aux.getResources().getDimensionPixelSize(R.dimen.cell2_height);
		// Centres the second label on a cell2 using a raw 10-pixel offset. With a cell2 height of
		// 60 px it sits at 20 px.
		int label_2_posTop = (default_cell2_height/2) - 10;
		int cell2_width = context_aux.getResources().getDimensionPixelSize(R.dimen.cell2_width);
		int cell2_margint_left = context_aux.getResources().getDimensionPixelSize(R.dimen.cell_2_margint_left);
		int label_2_margint_left = context_aux.getResources().getDimensionPixelSize(R.dimen.label_2_margint_left);
		int dp5 = context_aux.getResources().getDimensionPixelSize(R.dimen.dp5);
				
		Typeface font =  Typeface.createFromAsset(getActivity().getAssets(), "Museo Sans/MuseoSans_700.otf");
			
		for ( int it = 0; it < lista.size(); it++ ) {
			
			RotaPonto rotaPonto = lista.get(it);
			// Only items with a non-empty dist1 draw the long segment and advance the cursor.
			// Items without one leave the cursor where it is.
			if ( rotaPonto.dist1 != null && rotaPonto.dist1.length() > 0 )
			{
				// The segment spans numberPoints cells. For example, 3 points and a 50 px cell
				// give a 150 px line, and the label sits at the cursor + 75 - dp5.
				int cell_height = rotaPonto.numberPoints*default_cell_height;
				int label_posTop = (cell_height/2) - dp5;

				TextView label_dist1 = new TextView( context_aux );
				ImageView linhaImg = new ImageView( context_aux );
				linhaImg.setImageResource(R.drawable.linhas_200);
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cell_height);
				// ALIGN_PARENT_TOP plus a top margin places each view at an absolute offset from
				// the container's top, rather than relative to the other views.
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				lp.setMargins(cell1_margint_left, init_margint_top, 0, 0 );
				
				linhaImg.setScaleType(ImageView.ScaleType.FIT_XY);
				linhaImg.setLayoutParams(lp);
				
				RelativeLayout.LayoutParams label_dist1LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
				label_dist1LP.setMargins(label_1_margint_left, init_margint_top + label_posTop , 0 , 0 );
				label_dist1.setLayoutParams(label_dist1LP);
				label_dist1.setText( rotaPonto.dist1 );
				label_dist1.setTypeface(font);
				// The single-argument setTextSize uses scaled pixels (sp).
				label_dist1.setTextSize( 10 );
				
				rotas_main_content.addView(linhaImg);
				rotas_main_content.addView(label_dist1);
				// Moves the cursor past this segment, so the next dist1 segment starts right below
				// it.
				init_margint_top += cell_height;
			}
			
			// The dist2 segment has a fixed size and starts at the current cursor without
			// advancing it, so it begins where the next dist1 segment will start.
			if ( rotaPonto.dist2 != null && rotaPonto.dist2.length() > 0 ) 
			{
				TextView label_dist2 = new TextView( context_aux );
				ImageView linhaImg2 = new ImageView( context_aux );
				linhaImg2.setImageResource(R.drawable.linhas_200);
				
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( cell2_width, default_cell2_height );
				lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				lp1.setMargins(cell2_margint_left, init_margint_top , 0 , 0 );
				
				linhaImg2.setScaleType(ImageView.ScaleType.FIT_XY);
				linhaImg2.setLayoutParams(lp1);
				
				RelativeLayout.LayoutParams label_dist2LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				label_dist2LP.setMargins(label_2_margint_left, init_margint_top + label_2_posTop, 0, 0 );
				label_dist2.setLayoutParams(label_dist2LP);
				label_dist2.setText(rotaPonto.dist2);
				label_dist2.setTypeface(font);
				label_dist2.setTextSize( 10 );
				
				rotas_main_content.addView(linhaImg2);
				rotas_main_content.addView(label_dist2);
			}
		}
		
	}
	
	public void onDestroyView () {
		// Cancels with interruption and clears the reference so the callback no longer binds
		// results after the view is gone, and the next onCreateView starts a new load.
		if ( myTask != null && !myTask.isCancelled() ) 
			myTask.cancel(true);
		myTask = null;
		super.onDestroyView();
	}
	
	/**
	 * Repeats the cancel from onDestroyView for a task that is still held when the fragment itself
	 * is destroyed.
	 */
	public void onDestroy () {
		if ( myTask != null && !myTask.isCancelled() ) 
			myTask.cancel(true);
		myTask = null;
		super.onDestroy();
	}
}
