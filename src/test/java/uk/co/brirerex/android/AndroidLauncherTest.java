/*
 * Starts the app's launcher activity under Robolectric and checks its screen. The window must be
 * fullscreen, and its content a RelativeLayout holding the libGDX view first and a banner AdView
 * second. The banner must be pinned bottom-centre, with the expected size and unit id and a
 * request already loaded.
 */
package uk.co.brirerex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.brirerex.Game;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void launcherShowsTheGameWithABannerUnderIt () throws Exception {
		// The activity class is taken from the package's launch intent, so the test follows
		// whichever activity the manifest marks as the launcher.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("uk.co.brirerex");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(Gdx.app.getApplicationListener() instanceof Game);

		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Child order matters: index 0 must be the view behind Gdx.graphics, and index 1 the
		// banner.
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
		AdView banner = (AdView) layout.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", banner.getAdUnitId());
		// A non-null request shows that loadAd was called.
		assertNotNull(banner.getAdRequest());
	}
}
