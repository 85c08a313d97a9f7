/*
 * Shows a single image in the image_zoom_fragment layout. newInstance stores the image path under
 * the key IMAGEPATH. onCreateView reads the path from the arguments, or from saved state after
 * recreation, then creates an ImageLoader and asks it to display the path in the MyTouchImageView.
 */
package com.lanrevel.scotturb.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevel.scotturb.ImageLoader.ImageLoader;
import com.lanrevel.scotturb.MyTouchImageView;
import com.lanrevel.scotturb.R;

public class FotoImageFragment extends Fragment {
	
	private String image_path = "";
	
	private ImageLoader mImageLoader;
	
	 public static FotoImageFragment newInstance(String image_path) {
		 FotoImageFragment fi = new FotoImageFragment();
         Bundle args = new Bundle();
         // The literal "IMAGEPATH" is repeated in the getter, in onSaveInstanceState and in
         // onCreateView, and every one of those uses must stay identical.
         args.putString("IMAGEPATH", image_path);
         fi.setArguments(args);

         return fi;
     }
	 
	 public String getImagePath(){
	     return getArguments().getString("IMAGEPATH");
	 }
	 
	 @Override
	    public void onSaveInstanceState( Bundle outState ) {
	    	outState.putString( "IMAGEPATH", image_path );
	    	super.onSaveInstanceState(outState);
	    }
	 
	 @SuppressLint("InflateParams")
	@Override
	  public View onCreateView(LayoutInflater inflater,
	 ViewGroup container, Bundle savedInstanceState) {
		  
		View v = inflater.inflate(R.layout.image_zoom_fragment, null);
		if (savedInstanceState == null) {
			image_path = getImagePath();
		}
		else {
			image_path = savedInstanceState.getString("IMAGEPATH");
		}
		
		// A new ImageLoader is built each time the view is created, not kept across views.
		mImageLoader = new ImageLoader(getActivity());
		
		MyTouchImageView imageview = (MyTouchImageView) v.findViewById(R.id.image_image_fragment);
		mImageLoader.displayImage(image_path, imageview);

		return v;
	  }
}
