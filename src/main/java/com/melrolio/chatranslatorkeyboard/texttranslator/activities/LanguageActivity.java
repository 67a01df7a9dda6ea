/*
 * Lets the user pick a speech-locale language for the keyboard and shows the current choice,
 * keeping it in the private "MyPref" preferences. On creation the activity reads the saved label
 * into a TextView and checks whether this app's input method is both enabled and the system
 * default, opening MainActivity for a result when either check fails. The language button opens a
 * list dialog, whose selection index is turned into a locale tag and an English label by
 * SaveLanguage. A success dialog then refreshes the TextView from the same preferences once the
 * user confirms.
 */
package com.melrolio.chatranslatorkeyboard.texttranslator.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melrolio.chatranslatorkeyboard.R;
import com.melrolio.chatranslatorkeyboard.texttranslator.android.IME_SoftKeyboard;

/**
 * One screen driven entirely by onCreate, the language button and two chained dialogs; the only
 * state shared between callbacks is the fields below.
 */
public class LanguageActivity extends Activity {
    Button languagebtn,stepsbtn;
    /**
     * language displays the stored English label; languagead starts at zero and is not read by the
     * methods here.
     */
    TextView language;int languagead =0;
    String lang;
    /**
     * Bound once in onCreate and reused by the success dialog's OK handler, so it must point at
     * the same "MyPref" file that SaveLanguage writes.
     */
    SharedPreferences pref;
    /**
     * Snapshot of the keyboard checks taken once per onCreate; they are not re-evaluated when the
     * user returns from MainActivity.
     */
    boolean isKeyboardEnabled, isKeyboardSet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);





        languagebtn=findViewById(R.id.languagebtn);
        language=findViewById(R.id.language);
         // The enabled check runs before the preferences are loaded, but it depends on neither
         // pref nor lang, so the order has no effect on the result.
         isKeyboardEnabled = KeyboardIsEnabled();

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // With nothing saved yet, the label falls back to "English (United States)", which matches
        // the English label SaveLanguage stores for en-US.
        lang = pref.getString("lang", "English (United States)");
        language.setText(lang);




         // Reads the system default input method; both flags are needed before the redirect
         // decision below.
         isKeyboardSet = KeyboardIsSet();

         // The redirect happens when the keyboard is either not enabled or not the default; only
         // when both checks pass does the user stay on this screen without going through
         // MainActivity.
         if (!isKeyboardEnabled || !isKeyboardSet){
             // Request code 123 identifies this launch in any onActivityResult callback; this
             // activity still finishes onCreate and wires the button underneath the launched
             // screen.
             startActivityForResult( new Intent(getApplicationContext(),MainActivity.class), 123);

         }
        // Each click builds and shows a fresh dialog, so the list is never cached between taps.
        languagebtn.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {




               chooseLanguage();

            }
        });


    }
    /**
     * Builds a single-choice list in which the position of each native-language label is the key
     * that the switch below maps to a locale tag, so array order and case numbers must change
     * together.
     */
    private void chooseLanguage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The list entries below are shown to the user in their own scripts, while the stored
        // label is an English name chosen in the switch, so the TextView text differs from the
        // tapped entry.
        builder.setTitle("Choose Language");

        // add a list
        String[] languages = {
                "Afrikaans (Suid-Afrika)",
                "አማርኛ (ኢትዮጵያ)",
                "Հայ (Հայաստան)",
                "Azərbaycan (Azərbaycan)",
                "Bahasa Indonesia (Indonesia)",
                "Bahasa Melayu (Malaysia)",
                "বাংলা (বাংলাদেশ)",
                "বাংলা (ভারত)",
                "Català (Espanya)",
                "Čeština (Česká republika)",
                "Dansk (Danmark)",
                "Deutsch (Deutschland)",
                "English (Australia)",
                "English (Canada)",
                "English (Ghana)",
                "English (Great Britain)",
                "English (India)",
                "English (Ireland)",
                "English (Kenya)",
                "English (New Zealand)",
                "English (Nigeria)",
                "English (Philippines)",
                "English (South Africa)",
                "English (Tanzania)",
                "English (United States)",
                "Español (Argentina)",
                "Español (Bolivia)",
                "Español (Chile)",
                "Español (Colombia)",
                "Español (Costa Rica)",
                "Español (Ecuador)",
                "Español (El Salvador)",
                "Español (España)",
                "Español (Estados Unidos)",
                "Español (Guatemala)",
                "Español (Honduras)",
                "Español (México)",
                "Español (Nicaragua)",
                "Español (Panamá)",
                "Español (Paraguay)",
                "Español (Perú)",
                "Español (Puerto Rico)",
                "Español (República Dominicana)",
                "Español (Uruguay)",
                "Español (Venezuela)",
                "Euskara (Espainia)",
                "Filipino (Pilipinas)",
                "Français (Canada)",
                "Français (France)",
                "Galego (España)",
                "ქართული (საქართველო)",
                "ગુજરાતી (ભારત)",
                "Hrvatski (Hrvatska)",
                "IsiZulu (Ningizimu Afrika)",
                "Íslenska (Ísland)",
                "Italiano (Italia)",
                "Jawa (Indonesia)",
                "ಕನ್ನಡ (ಭಾರತ)",
                "\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a (\u1780\u1798\u17d2\u1796\u17bb\u1787\u17b6)",
                "ລາວ (ລາວ)",
                "Latviešu (latviešu)",
                "Lietuvių (Lietuva)",
               "Magyar (Magyarország)",
                "മലയാളം (ഇന്ത്യ)",
              "मराठी (भारत)",
               "Nederlands (Nederland)",
                "नेपाली (नेपाल)",
                "Norsk bokmål (Norge)",
                "Polski (Polska)",
                "Português (Brasil)",
                "Português (Portugal)",
                "Română (România)",
                "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd (\u0dc1\u0dca\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0)",
                "Slovenčina (Slovensko)",
               "Slovenščina (Slovenija)",
                "Urang (Indonesia)",
               "Swahili (Tanzania)",
                "Swahili (Kenya)",
                "Suomi (Suomi)",
                "Svenska (Sverige)",
                "தமிழ் (இந்தியா)",
                "தமிழ் (சிங்கப்பூர்)",
               "தமிழ் (இலங்கை)",
                "தமிழ் (மலேசியா)",
               "తెలుగు (భారతదేశం)",
               "Tiếng Việt (Việt Nam)",
                "Türkçe (Türkiye)",
                "اردو (پاکستان)",
                "اردو (بھارت)",
                "Ελληνικά (Ελλάδα)",
               "Български (България)",
                "Русский (Россия)",
                "Српски (Србија)",
                "Українська (Україна)",
                "עברית (ישראל)",
                "العربية (إسرائيل)",
                "العربية (الأردن)",
                "العربية (الإمارات)",
               "العربية (البحرين)",
                "العربية (الجزائر)",
               "العربية (السعودية)",
               "العربية (العراق)",
               "العربية (الكويت)",
                "العربية (المغرب)",
                "العربية (تونس)",
                "العربية (عُمان)",
               "العربية (فلسطين)",
                "العربية (قطر)",
                "العربية (لبنان)",
                "العربية (مصر)",
                "فارسی (ایران)",
                "हिन्दी (भारत)",
                "ไทย (ประเทศไทย)",
               "한국어 (대한민국)",
               "國語 (台灣)",
                "廣東話 (香港)",
                "日本語（日本）",
                "普通話 (香港)",
                "普通话 (中国大陆)"

        };

        // The listener receives only the tapped index, not the string, which is why the mapping
        // below relies purely on position.
        builder.setItems(languages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the user clicked on languages[which]
                dialog.dismiss();
                // There are 119 list entries at indices 0 to 118, each with its own case. For
                // example, tapping "Deutsch (Deutschland)" at index 11 saves "de-DE" and "German
                // (Germany)". Inserting or removing an entry in the array without renumbering
                // these cases would save the wrong tag for every later entry.
                switch (which){
                    case 0: SaveLanguage("af-ZA", "Afrikaans (South Africa)"); break;
                    case 1: SaveLanguage("am-ET", "Amharic (Ethiopia)"); break;
                    case 2: SaveLanguage("hy-AM", "Armenian (Armenia)"); break;
                    case 3: SaveLanguage("az-AZ", "Azerbaijani (Azerbaijan)"); break;
                    case 4: SaveLanguage("id-ID", "Indonesian (Indonesia)"); break;
                    case 5: SaveLanguage("ms-MY", "Malay (Malaysia)"); break;
                    case 6: SaveLanguage("bn-BD", "Bengali (Bangladesh)"); break;
                    case 7: SaveLanguage("bn-IN", "Bengali (India)"); break;
                    case 8: SaveLanguage("ca-ES", "Catalan (Spain)"); break;
                    case 9: SaveLanguage("cs-CZ", "Czech (Czech Republic)"); break;
                    case 10: SaveLanguage("da-DK", "Danish (Denmark)"); break;
                    case 11: SaveLanguage("de-DE", "German (Germany)"); break;
                    case 12: SaveLanguage("en-AU", "English (Australia)"); break;
                    case 13: SaveLanguage("en-CA", "English (Canada)"); break;
                    case 14: SaveLanguage("en-GH", "English (Ghana)"); break;
                    case 15: SaveLanguage("en-GB", "English (United Kingdom)"); break;
                    case 16: SaveLanguage("en-IN", "English (India)"); break;
                    case 17: SaveLanguage("en-IE", "English (Ireland)"); break;
                    case 18: SaveLanguage("en-KE", "English (Kenya)"); break;
                    case 19: SaveLanguage("en-NZ", "English (New Zealand)"); break;
                    case 20: SaveLanguage("en-NG", "English (Nigeria)"); break;
                    case 21: SaveLanguage("en-PH", "English (Philippines)"); break;
                    case 22: SaveLanguage("en-ZA", "English (South Africa)"); break;
                    case 23: SaveLanguage("en-TZ", "English (Tanzania)"); break;
                    // Index 24 yields the same label that onCreate and the success dialog use as
                    // their fallback, so a fresh install and an explicit en-US choice show
                    // identical text.
                    case 24: SaveLanguage("en-US", "English (United States)"); break;
                    case 25: SaveLanguage("es-AR", "Spanish (Argentina)"); break;
                    case 26: SaveLanguage("es-BO", "Spanish (Bolivia)"); break;
                    case 27: SaveLanguage("es-CL", "Spanish (Chile)"); break;
                    case 28: SaveLanguage("es-CO", "Spanish (Colombia)"); break;
                    case 29: SaveLanguage("es-CR", "Spanish (Costa Rica)"); break;
                    case 30: SaveLanguage("es-EC", "Spanish (Ecuador)"); break;
                    case 31: SaveLanguage("es-SV", "Spanish (El Salvador)"); break;
                    case 32: SaveLanguage("es-ES", "Spanish (Spain)"); break;
                    case 33: SaveLanguage("es-US", "Spanish (United States)"); break;
                    case 34: SaveLanguage("es-GT", "Spanish (Guatemala)"); break;
                    case 35: SaveLanguage("es-HN", "Spanish (Honduras)"); break;
                    case 36: SaveLanguage("es-MX", "Spanish (Mexico)"); break;
                    case 37: SaveLanguage("es-NI", "Spanish (Nicaragua)"); break;
                    case 38: SaveLanguage("es-PA", "Spanish (Panama)"); break;
                    case 39: SaveLanguage("es-PY", "Spanish (Paraguay)"); break;
                    case 40: SaveLanguage("es-PE", "Spanish (Peru)"); break;
                    case 41: SaveLanguage("es-PR", "Spanish (Puerto Rico)"); break;
                    case 42: SaveLanguage("es-DO", "Spanish (Dominican Republic)"); break;
                    case 43: SaveLanguage("es-UY", "Spanish (Uruguay)"); break;
                    case 44: SaveLanguage("es-VE", "Spanish (Venezuela)"); break;
                    case 45: SaveLanguage("eu-ES", "Basque (Spain)"); break;
                    case 46: SaveLanguage("fil-PH", "Filipino (Philippines)"); break;
                    case 47: SaveLanguage("fr-CA", "French (Canada)"); break;
                    case 48: SaveLanguage("fr-FR", "French (France)"); break;
                    case 49: SaveLanguage("gl-ES", "Galician (Spain)"); break;
                    case 50: SaveLanguage("ka-GE", "Georgian (Georgia)"); break;
                    case 51: SaveLanguage("gu-IN", "Gujarati (India)"); break;
                    case 52: SaveLanguage("hr-HR", "Croatian (Croatia)"); break;
                    case 53: SaveLanguage("zu-ZA", "Zulu (South Africa)"); break;
                    case 54: SaveLanguage("is-IS", "Icelandic (Iceland)"); break;
                    case 55: SaveLanguage("it-IT", "Italian (Italy)"); break;
                    case 56: SaveLanguage("jv-ID", "Javanese (Indonesia)"); break;
                    case 57: SaveLanguage("kn-IN", "Kannada (India)"); break;
                    case 58: SaveLanguage("km-KH", "Khmer (Cambodia)"); break;
                    case 59: SaveLanguage("lo-LA", "Lao (Laos)"); break;
                    case 60: SaveLanguage("lv-LV", "Latvian (Latvia)"); break;
                    case 61: SaveLanguage("lt-LT", "Lithuanian (Lithuania)"); break;
                    case 62: SaveLanguage("hu-HU", "Hungarian (Hungary)"); break;
                    case 63: SaveLanguage("ml-IN", "Malayalam (India)"); break;
                    case 64: SaveLanguage("mr-IN", "Marathi (India)"); break;
                    case 65: SaveLanguage("nl-NL", "Dutch (Netherlands)"); break;
                    case 66: SaveLanguage("ne-NP", "Nepali (Nepal)"); break;
                    case 67: SaveLanguage("nb-NO", "Norwegian Bokmål (Norway)"); break;
                    case 68: SaveLanguage("pl-PL", "Polish (Poland)"); break;
                    case 69: SaveLanguage("pt-BR", "Portuguese (Brazil)"); break;
                    case 70: SaveLanguage("pt-PT", "Portuguese (Portugal)"); break;
                    case 71: SaveLanguage("ro-RO", "Romanian (Romania)"); break;
                    case 72: SaveLanguage("si-LK", "Sinhala (Sri Lanka)"); break;
                    case 73: SaveLanguage("sk-SK", "Slovak (Slovakia)"); break;
                    case 74: SaveLanguage("sl-SI", "Slovenian (Slovenia)"); break;
                    case 75: SaveLanguage("su-ID", "Sundanese (Indonesia)"); break;
                    case 76: SaveLanguage("sw-TZ", "Swahili (Tanzania)"); break;
                    case 77: SaveLanguage("sw-KE", "Swahili (Kenya)"); break;
                    case 78: SaveLanguage("fi-FI", "Finnish (Finland)"); break;
                    case 79: SaveLanguage("sv-SE", "Swedish (Sweden)"); break;
                    case 80: SaveLanguage("ta-IN", "Tamil (India)"); break;
                    case 81: SaveLanguage("ta-SG", "Tamil (Singapore)"); break;
                    case 82: SaveLanguage("ta-LK", "Tamil (Sri Lanka)"); break;
                    case 83: SaveLanguage("ta-MY", "Tamil (Malaysia)"); break;
                    case 84: SaveLanguage("te-IN", "Telugu (India)"); break;
                    case 85: SaveLanguage("vi-VN", "Vietnamese (Vietnam)"); break;
                    case 86: SaveLanguage("tr-TR", "Turkish (Turkey)"); break;
                    case 87: SaveLanguage("ur-PK", "Urdu (Pakistan)"); break;
                    case 88: SaveLanguage("ur-IN", "Urdu (India)"); break;
                    case 89: SaveLanguage("el-GR", "Greek (Greece)"); break;
                    case 90: SaveLanguage("bg-BG", "Bulgarian (Bulgaria)"); break;
                    case 91: SaveLanguage("ru-RU", "Russian (Russia)"); break;
                    case 92: SaveLanguage("sr-RS", "Serbian (Serbia)"); break;
                    case 93: SaveLanguage("uk-UA", "Ukrainian (Ukraine)"); break;
                    case 94: SaveLanguage("he-IL", "Hebrew (Israel)"); break;
                    case 95: SaveLanguage("ar-IL", "Arabic (Israel)"); break;
                    case 96: SaveLanguage("ar-JO", "Arabic (Jordan)"); break;
                    case 97: SaveLanguage("ar-AE", "Arabic (United Arab Emirates)"); break;
                    case 98: SaveLanguage("ar-BH", "Arabic (Bahrain)"); break;
                    case 99: SaveLanguage("ar-DZ", "Arabic (Algeria)"); break;
                    case 100: SaveLanguage("ar-SA", "Arabic (Saudi Arabia)"); break;
                    case 101: SaveLanguage("ar-IQ", "Arabic (Iraq)"); break;
                    case 102: SaveLanguage("ar-KW", "Arabic (Kuwait)"); break;
                    case 103: SaveLanguage("ar-MA", "Arabic (Morocco)"); break;
                    case 104: SaveLanguage("ar-TN", "Arabic (Tunisia)"); break;
                    case 105: SaveLanguage("ar-OM", "Arabic (Oman)"); break;
                    case 106: SaveLanguage("ar-PS", "Arabic (State of Palestine)"); break;
                    case 107: SaveLanguage("ar-QA", "Arabic (Qatar)"); break;
                    case 108: SaveLanguage("ar-LB", "Arabic (Lebanon)"); break;
                    case 109: SaveLanguage("ar-EG", "Arabic (Egypt)"); break;
                    case 110: SaveLanguage("fa-IR", "Persian (Iran)"); break;
                    case 111: SaveLanguage("hi-IN", "Hindi (India)"); break;
                    case 112: SaveLanguage("th-TH", "Thai (Thailand)"); break;
                    case 113: SaveLanguage("ko-KR", "Korean (South Korea)"); break;
                    // The Chinese entries use three-part tags that include a script subtag, such
                    // as cmn-Hant-TW, rather than the two-part language-region form used
                    // elsewhere.
                    case 114: SaveLanguage("cmn-Hant-TW", "Chinese, Mandarin (Traditional, Taiwan)"); break;
                    case 115: SaveLanguage("yue-Hant-HK", "Chinese, Cantonese (Traditional, Hong Kong)"); break;
                    case 116: SaveLanguage("ja-JP", "Japanese (Japan)"); break;
                    case 117: SaveLanguage("cmn-Hans-HK", "Chinese, Mandarin (Simplified, Hong Kong)"); break;
                    case 118: SaveLanguage("cmn-Hans-CN", "Chinese, Mandarin (Simplified, China)"); break;
                    // Any index without a case saves en-US, but with the label "Language :
                    // English" instead of the usual "English (United States)".
                    default : SaveLanguage("en-US", "Language : English");
                }
            }
        });

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        // The dialog is not kept in a field; the item listener dismisses it before saving.
        dialog.show();
    }

    /**
     * Stores both the locale tag and its display label in one editor and then opens the success
     * dialog; the TextView is not touched here.
     */
    private void SaveLanguage(String symbol, String label) {

        // Opens the same "MyPref" file by name, so the shared pref field sees these writes without
        // being rebound.
        SharedPreferences preferences=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        // The tag goes under the key "symbole"; nothing in this activity reads that key, so
        // whatever reads it must use the same spelling.
        editor.putString("symbole",symbol);
        editor.putString("lang",label);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The "MyPref" instance read through pref therefore already holds the new "lang" when the
        // success dialog's OK handler runs.
        editor.apply();
        // Called right after apply(), so the confirmation appears whether or not the background
        // disk write has finished.
        successfullydialog();
    }

    /**
     * Shows a success dialog whose confirm button is the only place, after onCreate, where the
     * visible language label is refreshed.
     */
    public void successfullydialog(){
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
        .setTitleText("Congrats")
                .setContentText("Language selected successfuly")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Re-reads the label from preferences instead of receiving it from
                        // SaveLanguage. If the dialog is closed without pressing OK, the TextView
                        // keeps the previous text until the next onCreate.
                        lang = pref.getString("lang", "English (United States)");
                        language.setText(lang);
                        // Dismissed only after the label update, so the new text is already in
                        // place as the dialog animates away.
                        sDialog.dismissWithAnimation();
                    }
                })
        .show();


}

    /**
     * Decides whether this app's keyboard service is the system-wide default by comparing
     * component names rather than strings.
     */
    private boolean KeyboardIsSet() {


        // Builds the expected component from this app's package and the IME_SoftKeyboard class,
        // the same package/class pair that the system setting records.
        final ComponentName cn = new ComponentName(getApplicationContext(), IME_SoftKeyboard.class);
        // The secure setting holds the current default input method as a flattened "package/class"
        // string.
        final String defaultInputMethod = Settings.Secure.getString(
                getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD
        );
        // unflattenFromString returns null when the setting has no slash, and equals then yields
        // false, so a malformed value counts as not set.
        return cn.equals(ComponentName.unflattenFromString(defaultInputMethod));

    }

    /**
     * The lint suppression only silences a constant-type warning on the system-service lookup
     * below and does not change behavior.
     */
    @SuppressLint("WrongConstant")
    private boolean KeyboardIsEnabled() {
        // The enabled list covers every input method the user has switched on in system settings,
        // whether or not it is the current default.
        final InputMethodManager iMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final List<InputMethodInfo> enabledList = iMM.getEnabledInputMethodList();
        // The check works on the list's combined toString text instead of inspecting each
        // InputMethodInfo, so any enabled entry whose description contains this package name
        // counts.
        final String name = enabledList.toString();
        final String packageName = getApplicationContext().getPackageName();

        // A plain substring test: the package name appearing anywhere in the joined text is
        // enough, and an empty enabled list yields false.
        if (name.contains(packageName)){
            return true;
        }
        return false;
    }


}
