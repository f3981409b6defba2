// Stand-in for com.flask.colorpicker (the QuadFlask colour picker, not served): the members the app
// calls. The wheel is a row of colour swatches around the hue circle, density of them.
package com.flask.colorpicker;

/**
 * Unlike the library's class, which is a View, this stub is no view at all.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
