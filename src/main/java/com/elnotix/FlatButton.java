package com.elnotix;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's own button view, as activity_second's btnShare.
 */
public class FlatButton extends AppCompatButton {

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
