/*
 * Home screen: a ViewPager of intro images from IntroPagerAdapter with a circle indicator, plus a
 * language button that opens IdiomaActivity. Each onCreate also calls
 * ScotturbDBHelper.createDatabase. As the IntroImageFragment.OnImageClick listener it maps the
 * clicked drawable id to a destination: any of the seven Sintra images opens MainActivity with
 * city 1, any Cascais image opens it with city 2, and any pesquisar image opens PesquisarActivity.
 */
package com.lanrevel.scotturb;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrevel.scotturb.DB.ScotturbDBHelper;
import com.lanrevel.scotturb.Fragments.IntroImageFragment;
import com.lanrevel.scotturb.FragmentsAdapter.IntroPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroActivity extends FragmentActivity implements IntroImageFragment.OnImageClick {

    /**
     * Its value "IDCIDADE" is the same key that BaseActivity and InfoActivity write as a literal,
     * so MainActivity reads the city id under one key from all three screens.
     */
    public static final String SAVE_TOKEN = "IDCIDADE";

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mPager = (ViewPager) findViewById(R.id.pager_intro_fragment);
        mPagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), this);
        mPager.setAdapter(mPagerAdapter);

        // Runs each time this activity is created, including when IdiomaActivity opens a new
        // instance.
        ScotturbDBHelper db = new ScotturbDBHelper(IntroActivity.this);
        db.createDatabase();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The fading edge length is in pixels, so each horizontal edge of the pager fades over 100
        // px.
        mPager.setHorizontalFadingEdgeEnabled(true);
        mPager.setFadingEdgeLength(100);
        CirclePageIndicator circleIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator_sobre_fragment);
        circleIndicator.setViewPager(mPager);

        TextView welcome = (TextView) findViewById(R.id.welcome_intro_fragment);
        TextView choose = (TextView) findViewById(R.id.choose_path_intro_fragment);

        Typeface font = Typeface.createFromAsset(getAssets(), "Museo Sans/MuseoSans-100.otf");
        welcome.setTypeface(font);
        choose.setTypeface(font);

        final Button language = (Button) findViewById(R.id.change_language);
        // The label is read only here, so it updates when IdiomaActivity starts a fresh
        // IntroActivity after a language is chosen.
        language.setText(Utils.getLanguage(this));

        final IntroActivity activity = this;
        // The listener starts IdiomaActivity without finishing this screen, leaving it on the back
        // stack.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentIdioma = new Intent(activity, IdiomaActivity.class);
                startActivity(intentIdioma);
            }
        });
    }

    @Override
    public void onClick(int imageRes) {

        if(imageRes == R.drawable.homedescubrasintra_ch || imageRes == R.drawable.homedescubrasintra_de ||
                imageRes == R.drawable.homedescubrasintra_en || imageRes == R.drawable.homedescubrasintra_es ||
                imageRes == R.drawable.homedescubrasintra_pt || imageRes == R.drawable.homedescubrasintra_it ||
                imageRes == R.drawable.homedescubrasintra_fr)
        {
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.putExtra(SAVE_TOKEN, 1); //Sintra
            startActivity(intentMain);
        }

        else if(imageRes == R.drawable.homedescubracascais_ch || imageRes == R.drawable.homedescubracascais_de ||
                imageRes == R.drawable.homedescubracascais_en || imageRes == R.drawable.homedescubracascais_es ||
                imageRes == R.drawable.homedescubracascais_pt || imageRes == R.drawable.homedescubracascais_it ||
                imageRes == R.drawable.homedescubracascais_fr)
        {
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.putExtra(SAVE_TOKEN, 2); //Cascais
            startActivity(intentMain);
        }
        else if(imageRes == R.drawable.home_pesquisar_ch || imageRes == R.drawable.home_pesquisar_de ||
                imageRes == R.drawable.home_pesquisar_en || imageRes == R.drawable.home_pesquisar_es ||
                imageRes == R.drawable.home_pesquisar_pt || imageRes == R.drawable.home_pesquisar_it ||
                imageRes == R.drawable.home_pesquisar_fr)
        {
            Intent intentMain = new Intent(this, PesquisarActivity.class);
            startActivity(intentMain);
        }
    }
}
