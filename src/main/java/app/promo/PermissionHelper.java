/*
 * Wraps runtime permission checks and requests for a stored context.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import app.util.AppRuntimeException;

public class PermissionHelper {
    private Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Requesting needs an Activity context; any other context throws AppRuntimeException. The
     * result arrives later through the activity's permission callback, carrying this requestCode.
     */
    public void requestPermissions(int requestCode, String ... permissions) {
        if(!(context instanceof Activity)){
            throw new AppRuntimeException();
        }
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * Returns false at the first permission that is not granted; an empty list returns true.
     */
    public boolean hasPermissions(String ... permissions){
        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }
}
