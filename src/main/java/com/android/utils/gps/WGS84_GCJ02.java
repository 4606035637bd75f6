/*
 * Converts a latitude/longitude pair by adding computed offsets. wgs2gcj returns the point
 * unchanged when it lies outside a fixed bounding box. Inside the box, transformLat and
 * transformLon build raw offsets from the point's distance to longitude 105, latitude 35. The raw
 * offsets are then turned into degrees using the ellipsoid's radii of curvature at that latitude.
 * All members are static and hold no state.
 */
package com.android.utils.gps;

public  class WGS84_GCJ02 {
    private static final double PI = 3.141592653589793D;
    private static final double SEMI_MAJOR_AXIS = 6378245.0D;
    private static final double ECCENTRICITY_SQUARED = 0.006693421622965943D;

    /**
     * Bounds use strict comparisons, so a point exactly on a box edge counts as inside and is
     * transformed.
     */
    private static boolean outOfChina(double wgLat, double wgLon) {
        return (wgLon < 72.004D) || (wgLon > 137.8347D) || (wgLat < 0.8293D) || (wgLat > 55.8271D);
    }

    /**
     * x is the longitude offset and y the latitude offset from the reference point; the result is
     * a polynomial plus sine terms, not yet in degrees.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
        ret += 2.0D * (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) / 3.0D;
        ret += 2.0D * (20.0D * Math.sin(y * PI) + 40.0D * Math.sin(y / 3.0D * PI)) / 3.0D;
        ret += 2.0D * (160.0D * Math.sin(y / 12.0D * PI) + 320.0D * Math.sin(y * PI / 30.0D)) / 3.0D;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
        ret += 2.0D * (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) / 3.0D;
        ret += 2.0D * (20.0D * Math.sin(x * PI) + 40.0D * Math.sin(x / 3.0D * PI)) / 3.0D;
        ret += 2.0D * (150.0D * Math.sin(x / 12.0D * PI) + 300.0D * Math.sin(x / 30.0D * PI)) / 3.0D;
        return ret;
    }

    public static double[] wgs2gcj(double wgLat, double wgLon) {
        // In both branches index 0 holds latitude and index 1 longitude.
        double[] l = new double[2];

        if (outOfChina(wgLat, wgLon)) {
            l[0] = wgLat;
            l[1] = wgLon;
        } else {

            double dLat = transformLat(wgLon - 105.0D, wgLat - 35.0D);
            double dLon = transformLon(wgLon - 105.0D, wgLat - 35.0D);
            double radLat = wgLat / 180.0D * PI;
            double magic = Math.sin(radLat);
            // magic = 1 - e²·sin²(lat), the common factor of both radii of curvature below.
            magic = 1.0D - ECCENTRICITY_SQUARED * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // Divides by the meridian radius a(1-e²)/magic^1.5 times PI/180 to express the offset
            // in degrees of latitude.
            dLat = dLat * 180.0D / (SEMI_MAJOR_AXIS * (1.0D - ECCENTRICITY_SQUARED) / (magic * sqrtMagic) * PI);
            // Uses the prime-vertical radius a/sqrt(magic) times cos(lat), so the same raw offset
            // yields more degrees of longitude at higher latitudes.
            dLon = dLon * 180.0D / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
            l[0] = (wgLat + dLat);
            l[1] = (wgLon + dLon);
        }
        return l;
    }

}
