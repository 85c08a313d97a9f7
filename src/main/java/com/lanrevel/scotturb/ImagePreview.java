/*
 * Full-screen pager over an array of image strings handed to FotosPagerAdapter. The array and the
 * starting index arrive as intent extras under the two public keys and are written to the saved
 * state, so a recreated activity rebuilds the same pager.
 */
package com.lanrevel.scotturb;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.lanrevel.scotturb.FragmentsAdapter.FotosPagerAdapter;

public class ImagePreview extends FragmentActivity {

    /**
     * Callers such as InfoActivity.onImageClicked use these keys both as intent extras and as
     * saved-state keys.
     */
    public static final String IMAGES_TOKEN = "IMAGESARRAY";
    public static final String INIT_IMAGES_TOKEN = "INITIMAGESFIRST";

    private int init_image;
    private String[] imagelist;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArray(IMAGES_TOKEN, imagelist);
        outState.putInt(INIT_IMAGES_TOKEN, init_image);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_activity);

        if(savedInstanceState == null) {
            // A missing index extra defaults to 0, the first image.
            init_image = getIntent().getIntExtra(INIT_IMAGES_TOKEN, 0);
            imagelist = getIntent().getStringArrayExtra(IMAGES_TOKEN);
        }
        else {
            // On recreation both values come from the Bundle written in onSaveInstanceState, not
            // from the intent.
            init_image = savedInstanceState.getInt(INIT_IMAGES_TOKEN);
            imagelist = savedInstanceState.getStringArray(IMAGES_TOKEN);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager_image_priview);
        pager.setAdapter(new FotosPagerAdapter(getSupportFragmentManager(), imagelist));
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter.
        pager.setCurrentItem(init_image);
    }
}
