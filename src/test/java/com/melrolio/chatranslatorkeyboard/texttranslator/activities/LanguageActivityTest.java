/*
 * Drives LanguageActivity under Robolectric the way a device would: keyboard() sets which input
 * method is enabled and which is the default, launch() starts the activity from the package's
 * launcher intent, and label() reads the language text the screen shows. The tests check the
 * default and the saved language label, that MainActivity is started for a result unless this
 * keyboard is both enabled and default, and that a picked language is stored at once but shown
 * only after the confirmation dialog is dismissed. Each test sets keyboard state before launching,
 * because the activity decides while it is being set up.
 */
package com.melrolio.chatranslatorkeyboard.texttranslator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melrolio.chatranslatorkeyboard.R;
import com.melrolio.chatranslatorkeyboard.texttranslator.android.IME_SoftKeyboard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static final String PKG = "com.melrolio.chatranslatorkeyboard";
    /**
     * Package name, a slash and the full class name, so it names the same component as the enabled
     * InputMethodInfo built in keyboard() for the enabled case.
     */
    private static final String THIS_IME = PKG + "/" + IME_SoftKeyboard.class.getName();
    private static final String OTHER_IME = "com.android.inputmethod.latin/.LatinIME";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sets the enabled list and the default input method as a device would. */
    private void keyboard(boolean enabled, String defaultIme) {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The enabled list always holds exactly one entry: this keyboard when enabled is true,
        // otherwise a different keyboard, so the "not enabled" case still has a non-empty list.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(enabled
                ? new InputMethodInfo(PKG, IME_SoftKeyboard.class.getName(), "Keyboard", null)
                : new InputMethodInfo("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME", "Latin", null)));
        // The default input method lives in a secure setting apart from the enabled list, so
        // passing OTHER_IME with enabled true gives the enabled-but-not-default case.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
    }

    /** Starts the app as the launcher does. */
    private LanguageActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(PKG);
        // Checking the launcher component first makes the test fail if LanguageActivity stops
        // being the launch entry, instead of quietly testing another screen.
        assertEquals(LanguageActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so any activity started or dialog shown on start
        // is recorded before this returns.
        return Robolectric.buildActivity(LanguageActivity.class, launcher).setup().get();
    }

    private String label(LanguageActivity activity) {
        return ((TextView) activity.findViewById(R.id.language)).getText().toString();
    }

    @Test
    public void startShowsDefaultThenSavedLabel() {
        keyboard(true, THIS_IME);
        assertEquals("English (United States)", label(launch()));

        // commit() writes synchronously, so the second launch finds "Greek (Greece)" under "lang"
        // in "MyPref"; the first launch showed the default because nothing was saved yet.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("lang", "Greek (Greece)").commit();
        assertEquals("Greek (Greece)", label(launch()));
    }

    @Test
    public void setupCheckStartsMainActivityUnlessKeyboardIsEnabledAndDefault() {
        keyboard(false, OTHER_IME);
        // Cases run in order: not enabled, enabled but not default, then enabled and default; only
        // the last starts nothing.
        ShadowActivity.IntentForResult started = shadowOf(launch()).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(123, started.requestCode);

        keyboard(true, OTHER_IME);
        started = shadowOf(launch()).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());

        keyboard(true, THIS_IME);
        assertNull(shadowOf(launch()).getNextStartedActivityForResult());
    }

    @Test
    public void chosenLanguageIsSavedAndShownAfterOk() {
        keyboard(true, THIS_IME);
        LanguageActivity activity = launch();
        activity.findViewById(R.id.languagebtn).performClick();

        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Language", shadowOf(list).getTitle().toString());
        // The list is expected to hold 119 languages; clicking index 11 should store "de-DE" under
        // "symbole" and "German (Germany)" under "lang".
        assertEquals(119, shadowOf(list).getItems().length);
        shadowOf(list).clickOnItem(11);

        SharedPreferences pref = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        assertEquals("de-DE", pref.getString("symbole", null));
        assertEquals("German (Germany)", pref.getString("lang", null));
        // Saving does not update the screen; the label keeps the old language until the dialog is
        // confirmed.
        assertEquals("English (United States)", label(activity));

        Dialog congrats = ShadowDialog.getLatestDialog();
        assertEquals("Congrats", ((TextView) congrats.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        congrats.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Idling the main looper runs work posted by the confirm click, after which the label
        // shows the new language.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("German (Germany)", label(activity));
    }
}
