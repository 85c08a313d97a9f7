/*
 * Base screen that fills a shared layout with a custom action bar, a ViewPager under a
 * TitlePageIndicator, and a hidden side menu, then wires their clicks. Subclasses call
 * super.onCreate first and only then use the protected views such as container and tabs_container
 * and the setMyAction* helpers. The settings and close buttons drive toggle_config_menu, which
 * swaps the action bar items, fades the pager and slides the menu in or out based on the menu's
 * current visibility. It also loads images through the Universal Image Loader singleton, checks
 * asset folders, and starts map, email, main and search intents.
 */
package com.lanrevel.scotturb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.IOException;
import java.util.Arrays;

public class BaseActivity extends FragmentActivity {

    /**
     * Found and hidden in config_menu_lateral; its visibility is the only state toggle_config_menu
     * reads to choose between opening and closing.
     */
    private RelativeLayout menuLateral;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Stays null until the first load_image call on this activity; whichever overload runs first
     * fixes the scale type for every later call here, NONE from the two-argument form and EXACTLY
     * from the rotating form.
     */
    protected DisplayImageOptions options = null;

    protected ImageView icon_actionbar;
    protected ImageView icon2_actionbar;
    protected ImageView back_actionbar;
    protected ImageView settings_actionbar;
    protected ImageView close_settings_actionbar;
    protected TextView title_actionbar;
    protected TitlePageIndicator tabs_container;
    protected ViewPager container;

    /**
     * Like the other action bar helpers, this works only after onCreate has assigned the view
     * fields; before that they are null.
     */
    public void setMyActionTitle(CharSequence title)
    {
        title_actionbar.setText(title);
    }
    public void setMyActionIcon(int icon) { icon_actionbar.setImageResource(icon); }
    /**
     * The RIGHT_OF rule is added to the title's existing LayoutParams and nothing removes it, so
     * after one call the title stays anchored to icon2.
     */
    public void setMyActionIcon2(int icon)
    {
        icon2_actionbar.setVisibility(View.VISIBLE);
        icon2_actionbar.setImageResource(icon);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_actionbar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.RIGHT_OF, icon2_actionbar.getId());
    }

    /**
     * Lists only the top level of the assets (path ""), so a name matches only when it is an exact
     * top-level entry; a nested path such as "a/b" never matches, and an IOException leaves the
     * result false.
     */
    public boolean existFolder(String folder)
    {
        boolean folderExist = false;
        try {
            AssetManager manager = getResources().getAssets();
            String[] folders = manager.list("");

            folderExist = Arrays.asList(folders).contains(folder);

        }catch (IOException ex) { }

        return folderExist;
    }

    public void load_image(String uri, final ImageView imageview)
    {
        // Each activity builds its options once. ImageLoader is a process-wide singleton, and
        // whichever overload runs first in the process initialises it.
        if(options == null) {
            // NONE keeps the decoded image at its original size, and RGB_565 uses 2 bytes per
            // pixel instead of the 4 of ARGB_8888; downloaded files are cached on disc and fade in
            // over 100 ms.
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .build();

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();

            // Initialising only when not yet done means the singleton keeps the first
            // configuration it received in the process.
            if(!imageLoader.isInited()) imageLoader.init(config);
        }

        // The listener overrides nothing, so loading runs with no extra callback.
        imageLoader.displayImage(uri, imageview, options, new SimpleImageLoadingListener() {
        });
    }

    /**
     * Same as the two-argument form but scales with EXACTLY and rotates the view once the image
     * has loaded; if loading fails the view keeps its previous rotation.
     */
    public void load_image(String uri, final ImageView imageview, final float rotateImage)
    {
        if(options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .build();

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();

            if(!imageLoader.isInited()) imageLoader.init(config);
        }

        imageLoader.displayImage(uri, imageview, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Rotation is in degrees around the view's pivot, so passing 90f turns the loaded
                // image a quarter turn clockwise.
                imageview.setRotation(rotateImage);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass shares this layout, and the findViewById calls below must run before
        // config_my_actionBar and config_menu_lateral, which read the assigned fields.
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tabs_container = (TitlePageIndicator) findViewById(R.id.titles);
        container = (ViewPager) findViewById(R.id.container);
        title_actionbar = (TextView) findViewById(R.id.title_actionbar);
        back_actionbar = (ImageView) findViewById(R.id.back_actionbar);
        settings_actionbar = (ImageView) findViewById(R.id.settings_actionbar);
        icon_actionbar = (ImageView) findViewById(R.id.icon_actionbar);
        icon2_actionbar = (ImageView) findViewById(R.id.icon2_actionbar);
        close_settings_actionbar = (ImageView) findViewById(R.id.close_settings_actionbar);

        config_my_actionBar();
        config_menu_lateral();

        Typeface font = Typeface.createFromAsset(getAssets(), "Museo Sans/MuseoSans-300.otf");
        tabs_container.setTypeface(font);
    }

    /**
     * Both the back arrow and the main icon finish this activity, while the settings and close
     * buttons both call the same toggle.
     */
    private void config_my_actionBar() {

        Typeface font = Typeface.createFromAsset(getAssets(), "Museo Sans/MuseoSans_900.otf");
        title_actionbar.setTypeface(font);
        back_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        icon_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settings_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle_config_menu();
            }
        });
        close_settings_actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle_config_menu();
            }
        });
    }

    // set when opening the menu hid icon2, so closing it shows icon2 again
    private boolean icon2_status_changed = false;

    /**
     * On close it restores the action bar items and returns the container alpha from 0.2f to 1f;
     * on open it hides them and dims the container from 1f to 0.2f. Both directions pass the same
     * 500 to the animations.
     */
    private void toggle_config_menu()
    {
        if(menuLateral.getVisibility() == View.VISIBLE)
        {
            // Icon2 is shown again only if the open branch hid it, so an icon2 that
            // setMyActionIcon2 never made visible stays hidden.
            if(icon2_status_changed) { icon2_actionbar.setVisibility(View.VISIBLE); icon2_status_changed = false; }

            // INVISIBLE rather than GONE keeps the close button's space in the layout.
            close_settings_actionbar.setVisibility(View.INVISIBLE);

            back_actionbar.setVisibility(View.VISIBLE);
            title_actionbar.setVisibility(View.VISIBLE);
            icon_actionbar.setVisibility(View.VISIBLE);

            Animations.slideToRight(menuLateral, 500, true);
            Animations.AnimateAlpa(container, 500, 0.2f, 1f);
        }
        else
        {
            // Records whether icon2 was showing before the menu covers it, so the close branch can
            // restore exactly that state.
            if(icon2_actionbar.getVisibility() == View.VISIBLE)
            { icon2_actionbar.setVisibility(View.INVISIBLE); icon2_status_changed = true; }

            close_settings_actionbar.setVisibility(View.VISIBLE);

            icon_actionbar.setVisibility(View.INVISIBLE);
            back_actionbar.setVisibility(View.INVISIBLE);
            title_actionbar.setVisibility(View.INVISIBLE);

            Animations.AnimateAlpa(container, 500, 1f, 0.2f);
            Animations.slideToLeft(menuLateral, 500, true);
        }
    }

    /**
     * The menu takes the screen width minus a third of it, in integer arithmetic: a width of 1080
     * gives 1080 - 360 = 720, and 1000 gives 1000 - 333 = 667.
     */
    private void config_menu_lateral() {

        menuLateral = (RelativeLayout) findViewById(R.id.menu_lateral);
        // Starting hidden makes the first toggle an opening one.
        menuLateral.setVisibility(View.INVISIBLE);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        menuLateral.getLayoutParams().width = width - (width / 3);
        // Puts the close button's left edge at the menu's right edge, as a margin that layout keeps.
        ((RelativeLayout.LayoutParams) close_settings_actionbar.getLayoutParams()).leftMargin = menuLateral.getLayoutParams().width;

        TextView descobrir_sintra_menu = (TextView) findViewById(R.id.descobrir_sintra_menu);
        TextView descobrir_cascais_menu = (TextView) findViewById(R.id.descobrir_cascais_menu);
        TextView pesquisar_menu = (TextView) findViewById(R.id.pesquisar_menu);

        // Menu entries pass city id 1 or 2 under the "IDCIDADE" extra, the same key
        // IntroActivity.SAVE_TOKEN holds.
        descobrir_sintra_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewMainActivity(1);
            }
        });

        descobrir_cascais_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewMainActivity(2);
            }
        });

        // Captured because inside the anonymous listener `this` refers to the listener, not the
        // activity.
        final BaseActivity activity = this;
        pesquisar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPesquisar = new Intent(activity, PesquisarActivity.class);
                startActivity(intentPesquisar);
            }
        });
    }

    /**
     * Starts MainActivity on top of this one without finishing it or setting intent flags, so back
     * returns here.
     */
    private void startNewMainActivity(int id_cidade)
    {
        Intent intentMain = new Intent(this, MainActivity.class);
        intentMain.putExtra("IDCIDADE", id_cidade);
        startActivity(intentMain);
    }

    /**
     * The same point is sent as both saddr and daddr, and setPackage limits which app can handle
     * the intent to that Maps package.
     */
    public void open_maps(String latitude, String longitude) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + latitude + "," + longitude));
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    public void sendEmail(String[] emails, String subject, String text) {

        // The message/rfc822 type narrows the chooser to mail apps; when none can handle it, the
        // ActivityNotFoundException is turned into a short toast.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL , emails);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT   , text);
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
