/*
 * Shows one image resource passed to newInstance and forwards taps to the host activity, reporting
 * the same resource id that is displayed. onAttach requires the host to implement OnImageClick and
 * otherwise throws a ClassCastException naming the activity, so mListener is set before any view
 * can be tapped.
 */
package com.lanrevel.scotturb.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrevel.scotturb.R;

public class IntroImageFragment extends Fragment {
    OnImageClick mListener = null;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			mListener = (OnImageClick)activity;
		}
		catch (ClassCastException ex) {
			throw new ClassCastException(activity.toString() + " must implement OnImageClick");
		}
	}

	private static final String IMAGE_TOKEN = "IMAGE";
	
	public static IntroImageFragment newInstance(int imageRes) {
		IntroImageFragment frag = new IntroImageFragment();
		Bundle args = new Bundle();
		args.putInt(IMAGE_TOKEN, imageRes);
		frag.setArguments(args);
		
		return frag;
	}
	
	public int getImageRes() {
		return getArguments().getInt(IMAGE_TOKEN);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_intro_fragment, null);
		
		// With no container there is nowhere to show the page, so the fragment returns no view
		// even though a layout was just inflated.
		if (container == null) {
			v = null;
		}
		else {
			final int imageRes = getImageRes();
			ImageView imageview = (ImageView)v.findViewById(R.id.image_image_fragment);
			imageview.setImageResource(imageRes);
			imageview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.onClick(imageRes);
				}
			});
		}
		
		return v;
	}

	public interface OnImageClick {
		public void onClick(int image);
	}
}
