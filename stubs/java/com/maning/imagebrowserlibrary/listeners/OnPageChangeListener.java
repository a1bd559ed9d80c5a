package com.maning.imagebrowserlibrary.listeners;

/** Stand-in for MNImageBrowser's page listener (not served). */
public interface OnPageChangeListener {
    void onPageSelected(int position);
}
