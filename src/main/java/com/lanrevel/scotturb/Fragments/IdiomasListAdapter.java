/*
 * Fills each row from the static Utils.idiomas array instead of the adapter's own item store:
 * getCount reports that array's length, and getView puts entry position into the row's text view
 * and applies a font loaded from assets.
 */
package com.lanrevel.scotturb.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

public class IdiomasListAdapter extends ArrayAdapter<String>{
	private final Context context;
	
	public IdiomasListAdapter(Context context) {
		super(context, R.layout.idioma_elem_list_activityr);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// A row is inflated only when no recycled view is offered; a recycled row has its text and
		// font set again below.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.idioma_elem_list_activityr, null);
		}
			
		TextView textview = (TextView)rowView.findViewById(R.id.idioma_textview);
		textview.setText(Utils.idiomas[position]);
		
		Typeface font_100 = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans-100.otf");
		textview.setTypeface(font_100);
		
		return rowView;
	}
	
	@Override
	public int getCount() {
		// The superclass store is never filled, so without this override the list would report
		// zero rows.
		return Utils.idiomas.length;
	}
}
