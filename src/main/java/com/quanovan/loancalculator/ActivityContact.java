package com.quanovan.loancalculator;

import android.os.Bundle;

/** The Contact screen that MainActivity's menu opens. */
public class ActivityContact extends android.support.v7.app.c_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
