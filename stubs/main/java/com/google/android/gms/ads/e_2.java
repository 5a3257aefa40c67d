// Stand-in for Google Mobile Ads' internal ad size pair (obfuscated as e_2), which ads.size.AdSize
// wraps: a() is the width and b() the height.
package com.google.android.gms.ads;

public final class e_2 {
    private final int width;
    private final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).width == width && ((e_2) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return (width == -1 ? "FULL" : String.valueOf(width)) + "x" + (height == -2 ? "AUTO" : String.valueOf(height));
    }
}
