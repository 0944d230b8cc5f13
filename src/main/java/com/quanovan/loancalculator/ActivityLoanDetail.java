/*
 * Builds the loan detail screen from the extras of the intent that opened it. The head text is
 * made of the string extras exactly as sent. The repayment list is computed from the numeric
 * extras, one row per month holding the principal paid, the interest paid and the remaining
 * balance. Values are rounded to two places only for display, while the running balance keeps full
 * precision.
 */
package com.quanovan.loancalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quanovan.loancalculator.util.MoneyRounder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loan that MainActivity calculated and its month-by-month schedule: the principal and
 * interest each month pays and the balance left.
 */
public class ActivityLoanDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);

        Intent intent = getIntent();
        String radioText = intent.getStringExtra("radioText");

        TextView head = (TextView) findViewById(R.id.txt_detail_head);
        head.setText("Type: " + radioText
                + "\nLoan amount: " + intent.getStringExtra("PrincipalHead")
                + "\nInterest (% a month): " + intent.getStringExtra("InterestHead")
                + "\nPeriod (months): " + intent.getStringExtra("periodYearMonthString")
                + "\nMonthly payment: " + intent.getStringExtra("MonthlyPaymentHead")
                + "\nTotal interest: " + intent.getStringExtra("ToInterestHead")
                + "\nTotal payment: " + intent.getStringExtra("ToPaymentHead"));

        // Missing numeric extras read as 0, and a period of 0 leaves the list empty because the
        // loop body never runs.
        double principle = intent.getDoubleExtra("principle", 0);
        double rate = intent.getDoubleExtra("interest", 0) / 100.0d;
        double period = intent.getDoubleExtra("period", 0);
        double monthly = intent.getDoubleExtra("detailMonthly", 0);

        List<String> rows = new ArrayList<>();
        double balance = principle;
        for (int month = 1; month <= period; month++)
        {
            double interestPaid, principalPaid;
            // EMI charges interest on the shrinking balance and puts the rest of the fixed payment
            // to principal. For example, month 1 of 1125.51 at 1% paying 100.0 gives interest
            // 11.26 and principal 88.74, leaving 1036.77.
            if (radioText.equals("EMI"))
            {
                interestPaid = balance * rate;
                principalPaid = monthly - interestPaid;
            }
            else
            {
                interestPaid = principle * rate;
                principalPaid = principle / period;
            }
            balance -= principalPaid;

            rows.add(month + "   " + MoneyRounder.round(principalPaid, 2) + "   "
                    + MoneyRounder.round(interestPaid, 2) + "   " + MoneyRounder.round(balance, 2));
        }

        ListView schedule = (ListView) findViewById(R.id.list_detail_schedule);
        schedule.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
