package com.lanrevel.scotturb;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The chosen language and the app's assets and icons.
 */
public class Utils {

	/**
	 * One row of IdiomaActivity each; the saved row is an index into this array. Portuguese, the
	 * fallback, comes first.
	 */
	public static final String[] idiomas = { "Português", "English", "Español", "Français", "Deutsch", "Italiano", "中国的" };
	private static final String[] locales = { "pt", "en", "es", "fr", "de", "it", "zh" };

	private static final String PREFERENCES = "scotturb";
	private static final String LANGUAGE_KEY = "idioma";

	public static void saveLanguage(Context context, int position) {
		preferences(context).edit().putInt(LANGUAGE_KEY, position).commit();
	}

	public static String getLanguage(Context context) {
		return idiomas[preferences(context).getInt(LANGUAGE_KEY, 0)];
	}

	public static void change_language(Context context) {
		Locale locale = new Locale(locales[preferences(context).getInt(LANGUAGE_KEY, 0)]);
		Locale.setDefault(locale);
		Resources resources = context.getApplicationContext().getResources();
		Configuration config = resources.getConfiguration();
		config.locale = locale;
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * The icon of a point type; type 1 and any type outside 1 to 10 give the monument icon.
	 */
	public static int icon_ponto(int type) {
		switch (type) {
			case 2: return R.drawable.icon_praias;
			case 3: return R.drawable.icon_farol;
			case 4: return R.drawable.icon_museu;
			case 5: return R.drawable.icon_shopping;
			case 6: return R.drawable.icon_casino;
			case 7: return R.drawable.icon_golf;
			case 8: return R.drawable.icon_arlivre;
			case 9: return R.drawable.icon_pastelaria;
			case 10: return R.drawable.icon_comboio;
			default: return R.drawable.icon_monumentos_azul01;
		}
	}

	/**
	 * The badge of a route number; 0, no image, for a number that has none.
	 */
	public static int rotaNumImageResource(String num) {
		switch (num) {
			case "101": return R.drawable.rota_101;
			case "102": return R.drawable.rota_102;
			case "103": return R.drawable.rota_103;
			case "201": return R.drawable.rota_201;
			case "202": return R.drawable.rota_202;
			default: return 0;
		}
	}

	/**
	 * The drawable of an asset, or null when it can't be read.
	 */
	public static Drawable getImagesFilesFromToAPK(Context context, String path) {
		try {
			InputStream is = context.getAssets().open(path);
			Drawable drawable = Drawable.createFromStream(is, path);
			is.close();
			return drawable;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The asset paths of the files in an assets folder, or null when it can't be listed.
	 */
	public static String[] getAllEntriesFromFolderFilesFromToAPK(Context context, String folder) {
		try {
			String[] files = context.getAssets().list(folder);
			for (int i = 0; i < files.length; i++)
				files[i] = folder + "/" + files[i];
			return files;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The descriptor of a sound asset, or null when there is none.
	 */
	public static AssetFileDescriptor getSoundFilesFromToAPK(Context context, String path) {
		try {
			return context.getAssets().openFd(path);
		} catch (IOException e) {
			return null;
		}
	}
}
