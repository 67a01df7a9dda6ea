package com.melrolio.chatranslatorkeyboard.texttranslator.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.melrolio.chatranslatorkeyboard.R;

/**
 * Keyboard setup screen that LanguageActivity starts when IME_SoftKeyboard is not enabled or not
 * the default input method. One button opens the system's input-method settings to enable it, the
 * other shows the input-method picker to make it the default.
 */
public class MainActivity extends Activity {
    Button enablebtn,selectbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        enablebtn=findViewById(R.id.enablebtn);
        selectbtn=findViewById(R.id.selectbtn);

        enablebtn.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        selectbtn.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InputMethodManager iMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                iMM.showInputMethodPicker();
            }
        });
    }
}
