/*
 * Checks that MainActivity's two buttons open the system input-method settings screen and show the
 * input-method picker. A custom shadow of InputMethodManager records the picker call in a static
 * flag, and the settings button is checked through the intent the shadow activity records.
 */
package com.melrolio.chatranslatorkeyboard.texttranslator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.melrolio.chatranslatorkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PickerShadow.class)
public class MainActivityTest {
    /** Robolectric does not record the input-method picker; this shadow does. */
    @Implements(android.view.inputmethod.InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it without reaching the shadow instance; it is cleared
         * before the click, so a true value can only come from that click.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    @Test
    public void buttonsOpenInputMethodSettingsAndPicker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.enablebtn).performClick();
        // Only the action is compared, since the click starts an intent built from the settings
        // action alone.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        PickerShadow.pickerShown = false;
        activity.findViewById(R.id.selectbtn).performClick();
        assertTrue(PickerShadow.pickerShown);
    }
}
