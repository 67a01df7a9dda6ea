package com.melrolio.chatranslatorkeyboard.texttranslator.android;

import android.inputmethodservice.InputMethodService;

/**
 * This app's keyboard. The manifest declares it as the app's input method, so the system can
 * enable it and make it the default; LanguageActivity checks both. LanguageActivity calls none of
 * its members.
 */
public class IME_SoftKeyboard extends InputMethodService {
}
