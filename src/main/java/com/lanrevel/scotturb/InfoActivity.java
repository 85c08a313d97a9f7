/*
 * BaseActivity screen for one PontoDeInteresse, shown in two tabs through InfoClassPagerAdapter
 * and titled by the TitlePageIndicator. The point arrives as the serializable extra
 * "IDPONTOINTERESSE" and is written back under the same key, so recreation reuses it. Child
 * fragments call onImageClicked to open ImagePreview and onRotaSelected to load a route
 * asynchronously and then open MainActivity on it.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.os.Bundle;

import com.lanrevel.scotturb.DB.DBCallback;
import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;
import com.lanrevel.scotturb.DB.Rotas.ReadRotasAsyncTask;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.FragmentsAdapter.InfoClassPagerAdapter;

public class InfoActivity extends BaseActivity {

    public static final String IMAGE_PREVIEW_TOKEN = "IMAGEPREVIEW";
    private PontoDeInteresse pontoInfo = null;
    private ReadRotasAsyncTask rotaAsync = null;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("IDPONTOINTERESSE", pontoInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseActivity.onCreate assigns container and tabs_container, which are
        // used below.
        super.onCreate(savedInstanceState);

        if(savedInstanceState == null) {
            pontoInfo = (PontoDeInteresse) getIntent().getSerializableExtra("IDPONTOINTERESSE");
        }
        else {
            pontoInfo = (PontoDeInteresse) savedInstanceState.getSerializable("IDPONTOINTERESSE");
        }

        container.setAdapter(new InfoClassPagerAdapter(getSupportFragmentManager(), pontoInfo,
                new String[]{getString(R.string.tab_sobre), getString(R.string.tab_info)}));
        tabs_container.setViewPager(container);

        init_tabs();
    }

    private void init_tabs() {

        // A point whose id is 4 gets icon_ponto(3) as its main icon and its type icon as the
        // second one; for example id 4 with type 7 shows the icons for 3 and 7.
        if(pontoInfo.id == 4l) {
            setMyActionIcon(Utils.icon_ponto(3));
            setMyActionIcon2(Utils.icon_ponto(pontoInfo.type));
        }
        else
            setMyActionIcon(Utils.icon_ponto(pontoInfo.type));

        if(pontoInfo != null) setMyActionTitle(pontoInfo.nome);
    }

    public void onImageClicked(String[] imageList, int position) {
        Intent intent = new Intent(this, ImagePreview.class);
        intent.putExtra(ImagePreview.IMAGES_TOKEN, imageList);
        intent.putExtra(ImagePreview.INIT_IMAGES_TOKEN, position);
        startActivity(intent);
    }

    /**
     * The route is read by ReadRotasAsyncTask, and only its callback starts MainActivity with the
     * city id, DETALHESTOKEN true and the loaded route under ROTATOKEN.
     */
    public void onRotaSelected(String numRota, final int id_cidade){

        final InfoActivity activity = this;
        // The task keeps the base context rather than this activity, while the callback holds the
        // final activity reference it needs to start the intent.
        rotaAsync = new ReadRotasAsyncTask(getBaseContext(), numRota, new DBCallback.OnFinishLoadRota() {
            @Override
            public void onFinished(Rotas rota) {

                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("IDCIDADE", id_cidade);
                intent.putExtra("DETALHESTOKEN", true);
                intent.putExtra("ROTATOKEN", rota);
                startActivity(intent);
            }
        });

        rotaAsync.execute(1);
    }
}
