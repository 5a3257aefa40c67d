// Stand-in for the support library's ContextCompat permission check (obfuscated as a.b.f.a.a_2.a):
// hands on to the platform's Context.checkPermission for this process.
package a.b.f.a;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
