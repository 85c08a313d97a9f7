/*
 * Binds each route to a list row: a background image chosen by the route's city and number, an
 * indicator bar in the route's colour, and a bold font on the route and schedule labels. No label
 * text is set here. The context must be a BaseActivity, because its load_image fetches the
 * background.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.BaseActivity;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.R;

import java.util.ArrayList;

/**
 * Adapter do fragment {@link RotasListFragment}. Controla a polulação da List View que apresenta as Rotas
 */
@SuppressLint("InflateParams")
public class RotasArrayAdapter extends ArrayAdapter<Rotas> {
    private final Context context;
    /**
     * This is the same list passed to the superclass; getView reads each route from it by
     * position.
     */
    private ArrayList<Rotas> rotas;

    /**
     * Constructor da classe
     *
     * @param context contexto da classe
     * @param rotas array de Rotas
     */
    public RotasArrayAdapter(Context context, ArrayList<Rotas> rotas) {
        super(context, R.layout.rota_elem_list_fragment, rotas);
        this.context = context;
        this.rotas = rotas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Rotas r = rotas.get(position);
        View content_view;
        if (convertView == null) {
            content_view = LayoutInflater.from(context).inflate(R.layout.rota_elem_list_fragment, null);
        } else {
            content_view = convertView;
        }

        ImageView image = (ImageView) content_view.findViewById(R.id.background_rota_elem_list_fragment);

        String uri = "assets://"+((r.id_cidade == 1)?"Sintra":"Cascais")+"/rotas_"+r.num+".jpg";
        ((BaseActivity)context).load_image(uri, image);

        LinearLayout l = (LinearLayout) content_view.findViewById(R.id.pagerindicator_rota_elem_list_fragment);

        // Color.parseColor throws IllegalArgumentException unless bar_color is a form it accepts,
        // such as "#RRGGBB" or a colour name.
        l.setBackgroundColor(Color.parseColor(r.bar_color));


        TextView textViewR = (TextView) content_view.findViewById(R.id.rotas_rota_elem_list_fragment);
        TextView textViewH = (TextView) content_view.findViewById(R.id.horarios_rota_elem_list_fragment);

        // The font is loaded from the assets on every bind and applied to both labels.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans-700.otf");
        textViewR.setTypeface(font);
        textViewH.setTypeface(font);

        return content_view;
    }
}
