/*
 * Binds each point of interest to a list row: its name, up to four icons and a background photo.
 * The route numbers come from hashRotaPontos.listaPontos, looked up by the point's id. The number
 * of routes decides which icon slots are filled and shown, and which icon the name is placed to
 * the right of. The context must be a MainActivity, because its image loader fetches the photo.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.Pontos_Rotas.PontosRotas;
import com.lanrevel.scotturb.MainActivity;
import com.lanrevel.scotturb.R;
import com.lanrevel.scotturb.Utils;

import java.util.ArrayList;

/**
 * Adapter do fragment {@link PontosListFragment}. Controla a polulação da List View que apresenta os Pontos de Interesse
 */
public class PontosArrayAdapter extends ArrayAdapter<PontoDeInteresse> {
    private final Context context;
    /**
     * This is the same list given to the ArrayAdapter superclass; getView reads rows from it by
     * position.
     */
    private final ArrayList<PontoDeInteresse> pontos;
    /**
     * Its listaPontos map gives, for a point id, the list of route identifiers that pass through
     * that point.
     */
    private final PontosRotas hashRotaPontos;

    /**
     * Constructor da classe
     *
     * @param context contexto da classe
     * @param pontos array de Pontos de Interesse
     * @param hashRotaPontos mapping entre Rotas e Pontos de inferesse
     */
    public PontosArrayAdapter(Context context, ArrayList<PontoDeInteresse> pontos, PontosRotas hashRotaPontos ) {
        super(context, R.layout.pontos_elem_list_fragment, pontos);
        this.context = context;
        this.pontos = pontos;
        this.hashRotaPontos = hashRotaPontos;
    }

    @Override
    @SuppressLint({ "DefaultLocale", "InflateParams" })
    public View getView(int position, View convertView, ViewGroup parent) {

        PontoDeInteresse ponto = pontos.get(position);
        // The result is null for a point on no route, which takes the else branch below.
        ArrayList<String> rotas = hashRotaPontos.listaPontos.get(ponto.id);

        View content_view;
        if (convertView == null)
        {
            content_view = LayoutInflater.from(context).inflate(R.layout.pontos_elem_list_fragment, null);
        }
        else
        {
            content_view = convertView;
        }

        TextView textView =  (TextView) content_view.findViewById(R.id.nome_pontos_elem_list_fragment);
        ImageView  image1 = (ImageView) content_view.findViewById(R.id.img_1_pontos_elem_list_fragment);
        ImageView  image2 = (ImageView) content_view.findViewById(R.id.img_2_pontos_elem_list_fragment);
        ImageView  image3 = (ImageView) content_view.findViewById(R.id.img_3_pontos_elem_list_fragment);
        ImageView  image4 = (ImageView) content_view.findViewById(R.id.img_4_pontos_elem_list_fragment);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans-300.otf");
        textView.setTypeface(font);

        textView.setText(ponto.nome);
        // These three icons are hidden on every bind, so a recycled row does not keep icons from
        // the point it showed before; image1 is always shown.
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        if(rotas!= null)
        {
            image2.setVisibility(View.VISIBLE);
            // With three routes, image1 to image3 show the route numbers, image4 shows the point
            // type, and the name is placed right of image4.
            if(rotas.size()==3)//Tres rotas
            {
                image1.setImageResource(Utils.rotaNumImageResource(rotas.get(0)));
                image2.setImageResource(Utils.rotaNumImageResource(rotas.get(1)));
                image3.setImageResource(Utils.rotaNumImageResource(rotas.get(2)));
                image4.setImageResource(Utils.icon_ponto(ponto.type));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                params.addRule(RelativeLayout.RIGHT_OF, image4.getId());
                image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.VISIBLE);
            }
            else if(rotas.size()==2)//Duas Rotas
            {
                // Point id 4 also shows the icon for type 3 before its own type icon, which fills
                // all four slots as in the three-route case.
                if(ponto.id ==4)//Ponto com icone adicional do tipo 3
                {

                    image1.setImageResource(Utils.rotaNumImageResource(rotas.get(0)));
                    image2.setImageResource(Utils.rotaNumImageResource(rotas.get(1)));

                    image3.setImageResource(Utils.icon_ponto(3));
                    image4.setImageResource(Utils.icon_ponto(ponto.type));

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    params.addRule(RelativeLayout.RIGHT_OF, image4.getId());
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                } else//Duas Rotas e um ponto
                {
                    // With two routes, image3 holds the type icon, the name sits right of it, and
                    // image4 stays hidden.
                    image1.setImageResource(Utils.rotaNumImageResource(rotas.get(0)));
                    image2.setImageResource(Utils.rotaNumImageResource(rotas.get(1)));

                    image3.setImageResource(Utils.icon_ponto(ponto.type));

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    params.addRule(RelativeLayout.RIGHT_OF, image3.getId());
                    image3.setVisibility(View.VISIBLE);
                }
            }
            else if(rotas.size()==1)
            {
                // With one route, image2 (already made visible above) shows the type icon after
                // the route number.
                image1.setImageResource(Utils.rotaNumImageResource(rotas.get(0)));

                image2.setImageResource(Utils.icon_ponto(ponto.type));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // addRule replaces any RIGHT_OF anchor left on a recycled row's parameters by an
                // earlier bind.
                params.addRule(RelativeLayout.RIGHT_OF, image2.getId());
            }
        }else
        {

            // A point on no route shows only its type icon, in image1.
            image1.setImageResource(Utils.icon_ponto(ponto.type));


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.addRule(RelativeLayout.RIGHT_OF, image1.getId());
        }
        ImageView imgView =(ImageView) content_view.findViewById(R.id.background_pontos_elem_list_fragment);
        // The path is built from the folder name. For example, a folder "Pena" gives
        // "Pena/Images/pena1.jpg", which is the first photo of the point.
        String uri = ponto.imageFolder+"/Images/"+ponto.imageFolder.toLowerCase()+"1.jpg";
        ((MainActivity)context).myImageLoader.displayImage(uri, imgView);



        return content_view;
    }



}
