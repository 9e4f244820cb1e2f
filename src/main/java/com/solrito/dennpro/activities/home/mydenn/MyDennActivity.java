/*
 * Shows one promo event taken from the static promocodeEvents list, picked by the
 * "selectedListPosition" intent extra. The screen shows the event's cached image, date range and
 * title, plus its HTML description with prepended CSS, and the first promo code, which
 * copyPromocode puts on the clipboard. The list must already hold the event before this activity
 * starts. If the extra is missing or the index is past the end, none of the views are filled.
 */
package com.solrito.dennpro.activities.home.mydenn;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityMyDennBinding;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.utils.InfoSnackbar;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyDennActivity extends Activity {

    /**
     * Read by index here and never written in this class, so it has to be filled before the
     * activity is launched.
     */
    public static ArrayList<MyDenn> promocodeEvents = new ArrayList<>();

    /**
     * The first code of the shown event, or null when the event has none; copyPromocode does
     * nothing while it is null.
     */
    private String promocode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyDennBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_denn);
        Intent myAirIntent = getIntent();
        if(myAirIntent.hasExtra("selectedListPosition")) {
            int selectedListPosition = myAirIntent.getIntExtra("selectedListPosition", 0);
            // An index at or past the end of the list leaves every view unfilled.
            if (promocodeEvents.size() > selectedListPosition) {
                MyDenn myDenn = promocodeEvents.get(selectedListPosition);
                // The cached image file is named "MyAir" plus the event id under files/AppCache,
                // for example id 42 gives <filesDir>/AppCache/MyAir42. Without that file the image
                // view is left as it is.
                File myAirOfflineFile = new File(getFilesDir().getPath() + "/AppCache/MyAir" + myDenn.id);
                if(myAirOfflineFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 decodes at a quarter of the width and height, which is
                    // one sixteenth of the pixels, keeping the bitmap small.
                    options.inSampleSize = 4;
                    Bitmap image = BitmapFactory.decodeFile(getFilesDir().getPath() + "/AppCache/MyAir" + myDenn.id, options);
                    binding.myDennImageView.setImageBitmap(image);
                }
                // from and to must be yyyy-MM-dd strings. Each helper parses the string again and
                // formats one part.
                String fromYear = convertToYear(myDenn.from);
                String fromMonth = convertToMonth(myDenn.from);
                String fromDay = convertToDay(myDenn.from);
                String toYear = convertToYear(myDenn.to);
                String toMonth = convertToMonth(myDenn.to);
                String toDay = convertToDay(myDenn.to);
                // The year is shown only when the range crosses years. With an English default
                // locale, 2024-03-01 to 2024-03-15 shows "01 March - 15 March", while 2023-12-20
                // to 2024-01-05 shows "20 December 2023 - 05 January 2024".
                if (fromYear.equals(toYear)) {
                    binding.dateTextView.setText(fromDay + " " + fromMonth + " - " + toDay + " " + toMonth);
                } else {
                    binding.dateTextView.setText(fromDay + " " + fromMonth + " " + fromYear + " - " + toDay + " " + toMonth + " " + toYear);
                }
                binding.titleTextView.setText(myDenn.title);
                // Maps the ql-font-* and ql-align-* class names to font families and alignments,
                // so a description that uses those classes renders with them.
                String fontCSS = "<style type=\"text/css\">\n" +
                        ".ql-font-courier {font-family: 'Courier', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">" +
                        ".ql-font-arial {font-family: 'Arial', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-font-garamond {font-family: 'Garamond', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-font-tahoma {font-family: 'Tahoma', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-font-times-new-roman {font-family: 'Times New Roman', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-font-verdana {font-family: 'Verdana', sans-serif;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-align-right { text-align: right !important;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-align-center { text-align: center !important;}\n" +
                        "</style>\n" +
                        "<style type=\"text/css\">\n" +
                        ".ql-align-left { text-align: left !important;}\n" +
                        "</style>";
                // The CSS is put in front of the description and the result is loaded as UTF-8
                // HTML with an empty base URL.
                binding.descriptionTextView.loadDataWithBaseURL("", fontCSS + "\n" + myDenn.eventDescription, "text/html", "UTF-8", "");
                // A null list hides both the title and the code field. An empty list keeps the
                // title, changes its text to an out-of-codes message and hides the field. A
                // non-empty list shows its first entry.
                if(myDenn.promocodes != null) {
                    if(myDenn.promocodes.size() > 0) {
                        promocode = myDenn.promocodes.get(0);
                        binding.promocodeEditText.setText(promocode);
                    } else {
                        binding.promocodesTitleTextView.setText("Промокоды закончились");
                        binding.promocodeEditText.setVisibility(View.GONE);
                    }
                } else {
                    binding.promocodesTitleTextView.setVisibility(View.GONE);
                    binding.promocodeEditText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Parses yyyy-MM-dd and returns the four-digit year, for example "2024-03-05" gives "2024". On
     * a parse failure the stack trace is printed and format gets a null date, which throws
     * NullPointerException.
     */
    private String convertToYear(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("yyyy");
        return requiredDateFormat.format(date);
    }

    /**
     * MMMM gives the full month name in the default locale, for example "2024-03-05" gives "March"
     * in English.
     */
    private String convertToMonth(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("MMMM");
        return requiredDateFormat.format(date);
    }

    /**
     * Returns the zero-padded day of month, for example "2024-03-05" gives "05".
     */
    private String convertToDay(String selectedDate) {
        SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseDateFormat.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("dd");
        return requiredDateFormat.format(date);
    }

    /**
     * Takes a View so it can serve as a click handler. It copies the code as plain text and shows
     * a confirmation snackbar.
     */
    public void copyPromocode(View v) {
        if(promocode != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("DENN Pro", promocode);
            clipboard.setPrimaryClip(clip);
            InfoSnackbar.showSnackBar(this, "C\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u043e!");
        }
    }

}
