/*
 * Lets the user pick one of six watch themes, indexed 0 for the default style through 5. Each
 * radio button sends its index to currentConnection.setCurrentTheme when clicked. On create the
 * activity asks the connection to read the current theme, passing itself. The buttons are public
 * and shared holds the live instance. A static helper crops a rectangle of pixels from a bitmap.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RadioButton;

import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class ThemeChangeActivity extends Activity
{
    public static ThemeChangeActivity shared = null;

    public RadioButton defaultStyleButton;
    public RadioButton style1Button;
    public RadioButton style2Button;
    public RadioButton style3Button;
    public RadioButton style4Button;
    public RadioButton style5Button;

    /**
     * Returns the w by h rectangle at x,y as a packed row-major array. getPixels writes it with a
     * stride of the bitmap width, so region row r starts at r*width; each row's w pixels are then
     * copied to r*w. Example: a 4x3 bitmap with w=2 and h=2 puts the rows at 0 and 4 of the buffer
     * and at 0 and 2 of the result. The rectangle must lie inside the bitmap, or getPixels throws.
     */
    public static int[] getBitmapPixels(Bitmap bitmap, int x, int y, int w, int h)
    {
        // Sized to the whole bitmap so that the stride of the bitmap width fits for every row of
        // the region.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), x, y, w, h);

        int[] subsetPixels = new int[w * h];
        for (int row = 0; row < h; row++)
        {
            System.arraycopy(pixels, (row * bitmap.getWidth()), subsetPixels, row * w, w);
        }

        return subsetPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        shared = this;
        setContentView(R.layout.activity_theme_change);

        defaultStyleButton = findViewById(R.id.defaultStyleButton);
        style1Button = findViewById(R.id.style1Button);
        style2Button = findViewById(R.id.style2Button);
        style3Button = findViewById(R.id.style3Button);
        style4Button = findViewById(R.id.style4Button);
        style5Button = findViewById(R.id.style5Button);

        // Button-to-index mapping: default is 0, and style N is N.
        defaultStyleButton.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(0);
            }
        });
        style1Button.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(1);
            }
        });
        style2Button.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(2);
            }
        });
        style3Button.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(3);
            }
        });
        style4Button.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(4);
            }
        });
        style5Button.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.setCurrentTheme(5);
            }
        });

        // With no connection the buttons keep their layout state, and clicks send nothing.
        if (AirFitBluetoothConnection.currentConnection != null)
        {
            AirFitBluetoothConnection.currentConnection.readCurrentTheme(this);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears shared so it does not keep a destroyed activity.
        shared = null;
    }
}
