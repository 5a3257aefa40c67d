/*
 * Reads app settings from a properties file in the APK assets, myapp.properties by default, and
 * copies the known keys into public fields. Any failure to open or parse the file is swallowed,
 * which leaves those fields null. getProperty reads any other key from the same loaded set.
 */
package app.promo;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.Properties;

public class AppProperties
{
    // Fields.
    private Properties properties;
    public String appType;
    public String developerName;
    public String developerEmail;
    public String migrationCheckUrlPrefix;
    public String adMobBannerId;
    public String adMobInterstitialId;
    
    public AppProperties(Context context)
    {
        this(context, "myapp.properties");
    }
    
    public AppProperties(Context context, String assetFilename)
    {
        AssetManager assets = context.getResources().getAssets();
        java.util.Properties props = new java.util.Properties();
        try (java.io.InputStream in = assets.open(assetFilename))
        {
            props.load(in);
        }
        catch (Exception ex)
        {
            // Ignore.
        }
        loadProperties(props);
    }
    
    private void loadProperties(Properties props)
    {
        this.properties = props;
        appType = properties.getProperty("appType");
        developerName = properties.getProperty("developerName");
        developerEmail = properties.getProperty("developerEmail");
        // Field names do not always match the keys; for example, checkMigrationURLPrefix fills
        // migrationCheckUrlPrefix. An absent key leaves the field null.
        migrationCheckUrlPrefix = properties.getProperty("checkMigrationURLPrefix");
        adMobBannerId = properties.getProperty("adMobBannerAdUnitId");
        adMobInterstitialId = properties.getProperty("adMobInterstitialAdUnitId");
    }
    
    public String getProperty(String key)
    {
        return properties.getProperty(key);
    }
}
