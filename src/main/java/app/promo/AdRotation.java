/*
 * Picks which banner and full-screen ad to show next by cycling through slot lists, keeping each
 * cycle position in the persisted launch settings so the rotation carries on across instances. A
 * slot is added only when the matching ad unit id is configured. Only the kInternal slot yields a
 * real ad; an empty list or any other slot value yields an empty banner or a no-op display.
 */
package app.promo;

import app.ads.AdDisplay;
import app.ads.BannerAd;
import app.ads.BaseAd;
import app.ads.EmptyBannerAd;
import app.ads.InterstitialAd;
import app.ads.NoOpAdDisplay;
import app.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class AdRotation
{
	// Fields.
	private AppHelper app;
	private List<Integer> bannerSlots = new ArrayList<Integer>();
	private List<Integer> fullScreenSlots = new ArrayList<Integer>();
	private List<Integer> pendingSlots = new ArrayList<Integer>();
	
	AdRotation(AppHelper app)
	{
		this.app = app;
		
		if (app.getConfig().adMobBannerId != null)
			bannerSlots.add(kInternal);
		if (app.getConfig().adMobInterstitialId != null)
			fullScreenSlots.add(kInternal);
	}
	
	public BannerAd createBannerAd()
	{
		return new BannerAd(app.getContext(), app.getConfig().adMobBannerId);
	}
	
	public InterstitialAd createInterstitialAd()
	{
		return new InterstitialAd(app.getContext(), app.getConfig().adMobInterstitialId);
	}

	public BaseAd nextBannerAd()
	{
		PrefsHelper prefs = app.getLaunches();
		if (bannerSlots.size() == 0)
			return new EmptyBannerAd();
		// The stored index is reset to 0 when it is past the end of the list, for example after
		// the list has shrunk between launches.
		int pos = prefs.getInt(kBannerRotationIdx, 0);
		if (pos >= bannerSlots.size())
			pos = 0;
		// Stores the next position and wraps to the start: with two slots, reading 1 stores 0;
		// with one slot, 0 is stored every time.
		prefs.putInt(kBannerRotationIdx, (pos + 1 < bannerSlots.size() ? pos + 1 : 0));
		int slot = bannerSlots.get(pos);
		if (slot != kInternal)
			return new EmptyBannerAd();
		return createBannerAd();
	}
	
	public AdDisplay nextFullScreenAd()
	{
		PrefsHelper prefs = app.getLaunches();
		if (fullScreenSlots.size() == 0)
			return new NoOpAdDisplay();
		int pos = prefs.getInt(kFullScreenRotationIdx, 0);
		if (pos >= fullScreenSlots.size())
			pos = 0;
		// Same wrap-around rule as the banner index, but kept under its own key so the two
		// rotations advance independently.
		prefs.putInt(kFullScreenRotationIdx, (pos + 1 < fullScreenSlots.size() ? pos + 1 : 0));
		int slot = fullScreenSlots.get(pos);
		if (slot != kInternal)
			return new NoOpAdDisplay();
		return createInterstitialAd();
	}
	
	// Constants
	private static final String kBannerRotationIdx = "BANNER_ROTATION_IDX";
	private static final String kFullScreenRotationIdx = "FULL_SCREEN_ROTATION_IDX";
	private static final int kInternal = 0;
}
