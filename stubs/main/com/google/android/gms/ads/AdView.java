// Stand-in for AdMob's banner view (an ad service, not rebuilt here): it keeps what it is given and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	//*	class variables	*//
	private AdSize adSize;
	private String adUnitId;
	private AdRequest adRequest;

	//*	constructor	*//
	public AdView (Context context) {
		super(context);
	}

	//*	accessors	*//
	public void setAdSize (AdSize adSize) {this.adSize = adSize;}

	public AdSize getAdSize () {return adSize;}

	public void setAdUnitId (String adUnitId) {this.adUnitId = adUnitId;}

	public String getAdUnitId () {return adUnitId;}

	/**
	 * Only stores the request; the real AdView loads an ad.
	 */
	public void loadAd (AdRequest adRequest) {this.adRequest = adRequest;}

	public AdRequest getAdRequest () {return adRequest;}
}
