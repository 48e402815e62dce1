// Stand-in for AndroidAutoSize (not served here): only the members this app calls. Nothing reads it here.
package me.jessyan.autosize.internal;

/** An Activity's own screen adaptation: the side and the size in dp it is designed for. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
