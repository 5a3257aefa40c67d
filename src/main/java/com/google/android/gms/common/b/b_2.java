/*
 * Integer-divides by 1000, truncating toward zero: 2999 gives 2, -2999 gives -2.
 */
package com.google.android.gms.common.b;

public final class b_2 {

    public static int a(int i) {
        return i / 1000;
    }

}
