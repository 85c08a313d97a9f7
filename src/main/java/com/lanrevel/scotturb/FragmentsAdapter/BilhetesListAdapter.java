/*
 * Fills a list of ticket banners for one of two cities without any backing items: getCount fixes
 * the row count, and getView picks each row's banner and indicator colour from the row position
 * and id_cidade. Any tap on a row's image or either label asks the hosting MainActivity to open
 * ticket details, passing the position and the database id from getIDBilhete. The cases in
 * getView, the counts in getCount and the offsets in getIDBilhete describe the same rows, so they
 * must be changed together.
 */
package com.lanrevel.scotturb.FragmentsAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrevel.scotturb.MainActivity;
import com.lanrevel.scotturb.R;

/**
 * Adapter do fragment {@link BilhetesListFragment}. Controla a polulação da List View que apresenta os Bilhetes disponíveis
 */
public class BilhetesListAdapter extends ArrayAdapter<Integer>{
    /**
     * Used to inflate rows and load the font asset, and cast to MainActivity so click listeners
     * can open ticket details.
     */
    private final Context context;
    /**
     * A value of 1 selects the five Sintra tickets; any other value selects the four Cascais
     * tickets.
     */
    private int id_cidade;

    /**
     * Constructor da classe
     *
     * @param context contexto da classe
     * @param id_cidade cidade á qual os bilhetes se referem
     */
    public BilhetesListAdapter(Context context, int id_cidade) {
        // No item list is passed and none is added, so the rows exist only because getCount is
        // overridden.
        super(context, R.layout.bilhetes_element_list_fragment);
        this.context = context;
        this.id_cidade = id_cidade;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View content_view;
        // A recycled row gets new listeners and a new banner and colour below, so nothing from its
        // previous position is kept.
        if (convertView == null)
        {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            content_view = li.inflate(R.layout.bilhetes_element_list_fragment, null);
        }
        else
        {
            content_view = convertView;
        }
        // A final copy is needed so the listeners created below capture the position of this
        // binding.
        final int bilheteSelected = position;

        // Throws ClassCastException if the adapter was built with a context that is not a
        // MainActivity.
        final MainActivity auxContext = (MainActivity) context;
        ImageView image =  (ImageView) content_view.findViewById(R.id.bilhetes_imagens);


        // The font is loaded from the assets on every call to getView.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Museo Sans/MuseoSans_500.otf");
        TextView textLabel = (TextView) content_view.findViewById(R.id.descricao_bilhetes_elem_list_fragment);
        textLabel.setTypeface(font);
        // The banner and both labels use the same action, so a tap anywhere on the row opens the
        // same ticket.
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                auxContext.change_to_bilhete_detalhes(bilheteSelected,getIDBilhete(bilheteSelected));

            }
        });
        textLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                auxContext.change_to_bilhete_detalhes(bilheteSelected,getIDBilhete(bilheteSelected));
            }
        });
        // The same variable is reused for the second label, which gets the same font and click
        // action.
        textLabel = (TextView) content_view.findViewById(R.id.ondeComprar_bilhetes_elem_list_fragment);
        textLabel.setTypeface(font);
        textLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                auxContext.change_to_bilhete_detalhes(bilheteSelected,getIDBilhete(bilheteSelected));
            }
        });
        LinearLayout pager_indicator = (LinearLayout) content_view.findViewById(R.id.pagerindicator_bilhetes_elem_list_fragment);
        // Positions are per city, so the same banner can sit at different rows. For example, the
        // movmais ticket is position 3 in Sintra and position 2 in Cascais.
        if(id_cidade==1){ //Sintra
            switch(position ){
                case 0:
                    image.setImageResource(R.drawable.banner_turistico_diario);
                    pager_indicator.setBackgroundResource(R.color.bilhete_turistico);
                    break;
                case 1:
                    image.setImageResource(R.drawable.banner_circuito_pena);
                    pager_indicator.setBackgroundResource(R.color.bilhete_circuito_pena);
                    break;
                case 2:
                    image.setImageResource(R.drawable.banner_villa_express);
                    pager_indicator.setBackgroundResource(R.color.bilhete_villa_express);
                    break;
                case 3:
                    image.setImageResource(R.drawable.movmais_bilhete);
                    pager_indicator.setBackgroundResource(R.color.bilhete_mov);
                    break;
                case 4:
                    image.setImageResource(R.drawable.banner_train_bus);
                    pager_indicator.setBackgroundResource(R.color.bilhete_train_bus);
                    break;
            }
        } else { //Cascais
            // Cascais has four rows (0 to 3), which matches getCount.
            switch(position ){
                case 0:
                    image.setImageResource(R.drawable.banner_turistico_diario);
                    pager_indicator.setBackgroundResource(R.color.bilhete_turistico);
                    break;

                case 1:
                    image.setImageResource(R.drawable.buscas_bilhete);
                    pager_indicator.setBackgroundResource(R.color.bilhete_buscas);
                    break;
                case 2:
                    image.setImageResource(R.drawable.movmais_bilhete);
                    pager_indicator.setBackgroundResource(R.color.bilhete_mov);
                    break;
                case 3:
                    image.setImageResource(R.drawable.banner_train_bus);
                    pager_indicator.setBackgroundResource(R.color.bilhete_train_bus);
                    break;
            }
        }

        return content_view;
    }
    /**
     * The row count comes from the city rather than from adapter items: 5 for id_cidade 1 and 4
     * otherwise.
     */
    @Override
    public int getCount()
    {
        if(id_cidade== 1)
        {
            return 5;
        } else {
            return 4;
        }
    }

    /**
     * Método que retorna o ID para coluna bilhetes na Base de Dados
     *
     * @param position posição do bilhete na List View
     * @return ID para coluna bilhetes na Base de Dados
     */
    private int getIDBilhete(int position){
        // Maps a list position to a ticket id. Sintra positions 0 to 4 give ids 5 to 9, and
        // Cascais positions 0 to 3 give ids 1 to 4.
        int id_bilhete;
        if(id_cidade == 1){
            // For example, Sintra position 2 (villa express) gives 2 + 5 = 7.
            id_bilhete = position+5;
        } else {
             // For example, Cascais position 1 (buscas) gives 1 + 1 = 2.
             id_bilhete = position+1;
        }
        return id_bilhete;
    }
}
