/*
 * Shows one image from an array of image paths and reports taps to the host activity. newInstance
 * stores the array and an index in the arguments. onCreateView takes them from saved state when
 * there is any, otherwise from the arguments, and hands the chosen path to an ImageLoader built on
 * the activity. A tap passes the whole array and the index to InfoActivity.onImageClicked, so the
 * host must be an InfoActivity or the cast fails.
 */
package com.lanrevel.scotturb.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrevel.scotturb.ImageLoader.ImageLoader;
import com.lanrevel.scotturb.InfoActivity;
import com.lanrevel.scotturb.R;

public class ImageSobreFragment extends Fragment {
	static final String PATH_TOKEN = "IMAGELIST";
	static final String POS_TOKEN = "POSITION";
	private ImageLoader mImageLoader;
	private String imageList[] = new String[0];
	private int position = 0;
	
	public static ImageSobreFragment newInstance(String arr[], int position) {
		ImageSobreFragment fi = new ImageSobreFragment();
		Bundle args = new Bundle();
		args.putStringArray(PATH_TOKEN, arr);
		args.putInt(POS_TOKEN, position);
		
		fi.setArguments(args);
		
		return fi;
	}
	
	public String[] getImageList() {
		return getArguments().getStringArray(PATH_TOKEN);
	}
	
	public int getPosition() {
		return getArguments().getInt(POS_TOKEN);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The fields are saved here, so a restore reads back what onCreateView last loaded.
		outState.putStringArray(PATH_TOKEN, imageList);
		outState.putInt(POS_TOKEN, position);
		super.onSaveInstanceState(outState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_pager_sobre_fragment, null);
		mImageLoader = new ImageLoader(getActivity());
		
		if (savedInstanceState == null) {
			imageList = getImageList();
			position = getPosition();
		}
		else {
			imageList = savedInstanceState.getStringArray(PATH_TOKEN);
			position = savedInstanceState.getInt(POS_TOKEN);
		}
		
		ImageView imageview = (ImageView)v.findViewById(R.id.image_page_sobre);
		// position must be a valid index into imageList; an array of 3 paths accepts only 0 to 2.
		mImageLoader.displayImage(imageList[position], imageview);
		
		final Context context = getActivity();
		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((InfoActivity)context).onImageClicked(imageList, position);
			}
		});
		
		return v;
	}
}
