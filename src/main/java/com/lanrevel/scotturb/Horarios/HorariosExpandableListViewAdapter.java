/*
 * Adapts route stops and their timetables to an expandable list: each group is a stop shown with
 * its type icon and name, and each group's children form a three-column table of weekday, Saturday
 * and Sunday times. Child 0 is a bold header row. Children from 1 on show the nth time of each
 * column, or blank text where a column is shorter. The last child also shows the stop's footnote.
 * Stops and timetables are read by the same group position, so horarios must hold at least as many
 * entries as rotasPontos.
 */
package com.lanrevel.scotturb.Horarios;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.RotasPontos.RotaPonto;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

import java.util.ArrayList;

public class HorariosExpandableListViewAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<RotaPonto> rotasPontos;
	private ArrayList<Horarios> horarios;
	/**
	 * Scratch value, used only inside getChildrenCount.
	 */
	private int max;
	
	public HorariosExpandableListViewAdapter(Context context, ArrayList<RotaPonto> rotasPontos, ArrayList<Horarios> horarios)
	{
		this.context = context;
		this.rotasPontos = rotasPontos;
		this.horarios = horarios;
	}
	
	/**
	 * Children and groups have no backing objects and all ids are 0; every view is built straight
	 * from the lists by position.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {

		View content_view;
		if (convertView == null)
			content_view = LayoutInflater.from(context).inflate(R.layout.horarios_child, null);
		else
			content_view = convertView;		
		
		TextView diasuteis = (TextView) content_view.findViewById(R.id.du_rota_ponto_elem_fragment);
		TextView sabados = (TextView) content_view.findViewById(R.id.sab_rota_ponto_elem_fragment);
		TextView domingos = (TextView) content_view.findViewById(R.id.dom_rota_ponto_elem_fragment);
		TextView alinea = (TextView) content_view.findViewById(R.id.alinea_rota_ponto_elem_fragment);
		
		// One Typeface is built per child bind and reused for the bold and normal styles below.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_700.otf");		
		
		// Row 0 is the column header, in bold and in the title colour.
		if(childPosition == 0)
		{
			diasuteis.setText(context.getString(R.string.diasuteis));
			sabados.setText(context.getString(R.string.sabados));
			domingos.setText(context.getString(R.string.domingos));
			
			diasuteis.setTextColor(context.getResources().getColor(R.color.horarios_title_label_color));
			sabados.setTextColor(context.getResources().getColor(R.color.horarios_title_label_color));
			domingos.setTextColor(context.getResources().getColor(R.color.horarios_title_label_color));
			
			diasuteis.setTypeface(font, Typeface.BOLD);
			sabados.setTypeface(font, Typeface.BOLD);
			domingos.setTypeface(font, Typeface.BOLD);
		}
		else
		{
			diasuteis.setTypeface(font, Typeface.NORMAL);
			sabados.setTypeface(font, Typeface.NORMAL);
			domingos.setTypeface(font, Typeface.NORMAL);
			// Data row n shows element n-1 of each day's list, so child 1 shows index 0.
			int child = childPosition-1;
			
			// A column with fewer entries shows empty text in this row.
			if(child < horarios.get(groupPosition).diasUteis.size())
			{
				diasuteis.setText(horarios.get(groupPosition).diasUteis.get(child));
				diasuteis.setTextColor(context.getResources().getColor(R.color.black));
			}
			else
			{
				diasuteis.setText("");
			}
			
			if(child < horarios.get(groupPosition).sabados.size())
			{
				sabados.setText(horarios.get(groupPosition).sabados.get(child));
				sabados.setTextColor(context.getResources().getColor(R.color.black));
			}
			else
			{
				sabados.setText("");
			}
			
			if(child < horarios.get(groupPosition).domingos.size())
			{
				domingos.setText(horarios.get(groupPosition).domingos.get(child));
				domingos.setTextColor(context.getResources().getColor(R.color.black));
			}
			else
			{
				domingos.setText("");
			}
		}
		
		// Only the last child shows the footnote, and the rest hide it but keep its space; that
		// last child is the extra row added by getChildrenCount, past the data, so its three
		// columns are blank.
		if(isLastChild)
		{
			alinea.setTypeface(font);
			alinea.setText(horarios.get(groupPosition).alinea);
			alinea.setVisibility(View.VISIBLE);
		}
		else
			alinea.setVisibility(View.INVISIBLE);
		
		return content_view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The longest of the three lists sets the row count. For example, 12 weekday, 6 Saturday
		// and 0 Sunday times give max 12 and 14 children: a header, 12 time rows and a final blank
		// row carrying the footnote. A stop with no times at all has 0 children, so expanding it
		// shows neither a header nor a footnote.
		max = (horarios.get(groupPosition).diasUteis.size() > horarios.get(groupPosition).sabados.size()) ? horarios.get(groupPosition).diasUteis.size() : horarios.get(groupPosition).sabados.size();
		max = max > horarios.get(groupPosition).domingos.size() ? max : horarios.get(groupPosition).domingos.size();
		 
		return max > 0 ? max+2 : max;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// The group count comes only from the stops list.
		return rotasPontos.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		RotaPonto rota_ponto = rotasPontos.get(groupPosition);
		View content_view;
		if (convertView == null)
			content_view = LayoutInflater.from(context).inflate(R.layout.horarios_group, null);
		else
			content_view = convertView;		
		
		ImageView icon_ponto = (ImageView) content_view.findViewById(R.id.image_rota_ponto_elem_fragment);
		TextView ponto_nome = (TextView) content_view.findViewById(R.id.nome_rota_ponto_elem_fragment);
		// The subtitle gets a font and colour but no text here, so it keeps whatever the layout
		// holds.
		TextView ponto_subnome = (TextView) content_view.findViewById(R.id.sub_nome_rota_ponto_elem_fragment);
		
		icon_ponto.setImageResource(Utils.icon_ponto(rota_ponto.type));
		ponto_nome.setText(rota_ponto.nome);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_700.otf");
		ponto_nome.setTypeface(font);
		ponto_subnome.setTypeface(font);
		ponto_nome.setTextColor(context.getResources().getColor(R.color.horarios_title_label_color));
		ponto_subnome.setTextColor(context.getResources().getColor(R.color.horarios_title_label_color));
		
		return content_view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Child rows are display only and cannot be selected.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
