package com.maning.imagebrowserlibrary.model;

/** Stand-in for MNImageBrowser's ImageBrowserConfig (not served): the option values the app picks. */
public class ImageBrowserConfig {
    /**
     * One value each, whereas the library offers several.
     */
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
