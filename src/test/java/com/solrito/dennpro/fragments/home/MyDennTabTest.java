/*
 * Tests the MyDenn tab under Robolectric by driving the real home screen against the server data
 * the tests expect for a new user. Each test resets through HomeRun, creates a user, opens the
 * home activity and goes through the side menu to the MyDenn list. The helper myDenn waits for
 * rows, and details taps a row and takes the started MyDennActivity. The assertions expect two
 * rows for one event, "Утренняя пробежка", one per promo code, RUN5K-001 and RUN5K-002, whose
 * details, dates and copy button are then checked.
 */
package com.solrito.dennpro.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.HomeRun;
import com.solrito.dennpro.activities.home.mydenn.MyDennActivity;
import com.solrito.dennpro.adapters.MyDennAdapter;
import com.solrito.dennpro.viewholders.MyDennViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** MyDenn jobs 19-21: the list of events by promo code, an event's details, copying its code. */
@RunWith(RobolectricTestRunner.class)
public class MyDennTabTest {

    /**
     * Runs before every test, so each one starts from HomeRun's reset state and not from what the
     * previous test left behind.
     */
    @Before
    public void setUp() {
        HomeRun.reset();
    }

    /** The MyDenn tab, reached through the drawer, once its list is shown. */
    private static RecyclerView myDenn(HomeActivity home) {
        HomeRun.tap(home.binding.sideMenuView);
        HomeRun.tap(home.findViewById(R.id.myAirTextView));
        RecyclerView list = home.findViewById(R.id.myAirRecyclerView);
        // The result of until is not asserted, so a list that stays empty is still returned; the
        // caller's item count or getChildAt then fails instead.
        AppRun.until(() -> list.getChildCount() > 0, 10000);
        return list;
    }

    private static MyDennActivity details(HomeActivity home, int position) {
        // getChildAt indexes the attached child views, so it matches the adapter position only
        // while the list is unscrolled and both rows are on screen.
        HomeRun.tap(myDenn(home).getChildAt(position));
        // The cast fails if the tap started any activity other than MyDennActivity.
        return (MyDennActivity) AppRun.next(5000);
    }

    @Test
    public void myDennListsOneRowPerPromoCode() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();

        RecyclerView list = myDenn(home);
        assertEquals(home.getString(R.string.menu_my_air), home.binding.currentTabTitle.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        String texts = AppRun.texts(home);
        // The two rows share the event title and differ only by code, so the joined text must list
        // them in adapter order, 001 before 002.
        assertTrue(texts, texts.contains("Утренняя пробежка\nПромокод: RUN5K-001\nУтренняя пробежка\nПромокод: RUN5K-002"));
        // Showing the list must also have written the event's image into the app's file cache
        // under AppCache/MyAir1.
        assertTrue(new File(home.getFilesDir(), "AppCache/MyAir1").length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.emptyMyAir).getVisibility());

        // a row reused when the event's cached image is gone shows the placeholder, not the last picture
        MyDennAdapter adapter = (MyDennAdapter) list.getAdapter();
        // A holder is created and bound by hand, first to position 0 and then to position 1, which
        // reproduces a RecyclerView reusing one row.
        MyDennViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.myAirImageView.getDrawable() instanceof BitmapDrawable);
        // With MyAir1 deleted, binding position 1 must find no cached bitmap, so any
        // BitmapDrawable still shown would be the picture left from position 0.
        assertTrue(new File(home.getFilesDir(), "AppCache/MyAir1").delete());
        adapter.onBindViewHolder(holder, 1);
        assertFalse(holder.myAirImageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void rowOpensTheEventWithItsDatesDescriptionAndCode() throws Exception {
        HomeRun.user();
        MyDennActivity event = details(HomeRun.home(), 1);

        String texts = AppRun.texts(event);
        assertTrue(texts, texts.contains("Утренняя пробежка") && texts.contains("2025 - 31") && texts.contains("2030"));
        assertEquals("RUN5K-002", ((EditText) event.findViewById(R.id.promocodeEditText)).getText().toString());
        WebView description = event.findViewById(R.id.descriptionTextView);
        // The description is HTML loaded into a WebView with loadDataWithBaseURL, so it is read
        // from the shadow's last load and not from the view's text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Пробегите 5 км"));
    }

    @Test
    public void copyButtonPutsTheCodeOnTheClipboard() throws Exception {
        HomeRun.user();
        MyDennActivity event = details(HomeRun.home(), 0);

        EditText code = event.findViewById(R.id.promocodeEditText);
        // The copy button has no id used here; it is found as the second child of the code field's
        // parent, so reordering that layout breaks this test.
        HomeRun.tap(((ViewGroup) code.getParent()).getChildAt(1));
        ClipboardManager clipboard = (ClipboardManager) event.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RUN5K-001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Besides the clipboard, the copy must show a snackbar confirmation within 5 s.
        assertTrue(AppRun.until(() -> event.findViewById(com.google.android.material.R.id.snackbar_text) != null, 5000));
    }
}
