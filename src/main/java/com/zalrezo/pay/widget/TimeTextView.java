package com.zalrezo.pay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * The send-code button: beginRun counts SECONDS down on it ("59秒后重发"), disabled, then it is
 * ready again with its own text.
 */
public class TimeTextView extends TextView {
    private static final int SECONDS = 60;
    private Drawable readyBackground, countingBackground;
    private int readyColor, countingColor;
    private CharSequence readyText;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                showLeft();
                postDelayed(this, 1000);
            } else {
                setText(readyText);
                style(true);
            }
        }
    };

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Background and text colour when the button is ready and while it counts down.
     */
    public void setViewStyle(Drawable readyBackground, Drawable countingBackground, int readyColor, int countingColor) {
        this.readyBackground = readyBackground;
        this.countingBackground = countingBackground;
        this.readyColor = readyColor;
        this.countingColor = countingColor;
        style(left == 0);
    }

    /**
     * Starts the countdown; a countdown under way goes on.
     */
    public void beginRun() {
        if (left > 0) return;
        readyText = getText();
        left = SECONDS;
        style(false);
        showLeft();
        postDelayed(tick, 1000);
    }

    private void showLeft() {
        setText(String.format(ReflectResource.getInstance(getContext()).getString("beltato_code_countdown"), left));
    }

    private void style(boolean ready) {
        setEnabled(ready);
        setBackground(ready ? readyBackground : countingBackground);
        setTextColor(ready ? readyColor : countingColor);
    }
}
