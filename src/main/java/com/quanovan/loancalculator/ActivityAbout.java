/*
 * Shows the About screen: on creation it only inflates its layout, keeping no state and handling
 * no input.
 */
package com.quanovan.loancalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The About screen that MainActivity's menu opens. */
public class ActivityAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
