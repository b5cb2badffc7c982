/*
 * Holds mutable static build details: a timestamp, version name and code, and vid.
 */
package gu.android;

final public class AppVersion {
    public static long time = 1753172291121L;
    public static String versionName = "1.0.0";
    public static int versionCode = 10000;
    public static String vid = "104";
}
