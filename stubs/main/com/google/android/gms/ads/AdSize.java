// Stand-in for AdMob's banner size (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * No width or height here, unlike the real 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
