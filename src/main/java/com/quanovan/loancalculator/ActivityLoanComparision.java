/*
 * Computes an equated monthly payment, total payment and total interest for two loans when the
 * compare button is pressed. The click handler first checks every field of both loans and stops at
 * the first empty one with a toast naming that loan. Only then does it compute and write each
 * loan's summary in turn. The field rows and the result views share the same loan index.
 */
package com.quanovan.loancalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import com.quanovan.loancalculator.util.MoneyRounder;

/**
 * Compares two EMI loans side by side: each loan's monthly payment, total payment and total
 * interest, with the rate a percent a month as on the main screen.
 */
public class ActivityLoanComparision extends AppCompatActivity {

    /**
     * Row index is the loan (0 shows as loan 1), and the calculation loop reads the columns by
     * position, so their order must stay amount, rate, period.
     */
    EditText[][] loanFields; // per loan: amount, interest, period in months
    TextView[] loanResults;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_comparision);

        loanFields = new EditText[][] {
                {(EditText) findViewById(R.id.input_loan1_amount), (EditText) findViewById(R.id.input_loan1_interest),
                        (EditText) findViewById(R.id.input_loan1_period)},
                {(EditText) findViewById(R.id.input_loan2_amount), (EditText) findViewById(R.id.input_loan2_interest),
                        (EditText) findViewById(R.id.input_loan2_period)}};
        loanResults = new TextView[] {(TextView) findViewById(R.id.txt_result_loan1),
                (TextView) findViewById(R.id.txt_result_loan2)};

        Button compareButton = (Button) findViewById(R.id.btn_compare_loans);
        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is checked before any result is written, so one empty field leaves
                // all earlier summaries as they were, even for a loan whose inputs changed.
                for (int loan = 0; loan < loanFields.length; loan++)
                {
                    for (EditText field : loanFields[loan])
                    {
                        if (TextUtils.isEmpty(field.getText()))
                        {
                            Toasty.error(ActivityLoanComparision.this, "Please input amount, interest and period of loan "
                                    + (loan + 1) + "!", Toast.LENGTH_SHORT, true).show();
                            return;
                        }
                    }
                }

                for (int loan = 0; loan < loanFields.length; loan++)
                {
                    double p = Double.parseDouble(loanFields[loan][0].getText().toString());
                    // The rate is typed as a percent a month, so 1 becomes 0.01, matching n
                    // counted in months.
                    double i = Double.parseDouble(loanFields[loan][1].getText().toString()) / 100.0d;
                    double n = Double.parseDouble(loanFields[loan][2].getText().toString());

                    // With x = (1+i)^n the payment is p·i·x/(x−1): 1125.51 at 1 for 12 months
                    // gives x ≈ 1.126825 and 100.0. A rate of 0 makes x 1 and the division 0/0, so
                    // NaN reaches the screen.
                    double x = Math.pow(1.0d + i, n);
                    double emiRounded = MoneyRounder.round(p * i * x / (x - 1), 2);
                    // Totals are built from the rounded payment: 1200 at 0.5 over 24 months pays
                    // 53.18, so the total is 53.18 × 24 = 1276.32 and the interest is 76.32.
                    double emiTotal = MoneyRounder.round(emiRounded * n, 2);
                    double totalInterest = MoneyRounder.round(emiTotal - p, 2);

                    loanResults[loan].setText("Loan " + (loan + 1)
                            + "\nMonthly payment: " + emiRounded
                            + "\nTotal payment: " + emiTotal
                            + "\nTotal interest: " + totalInterest);
                }
            }
        });
    }
}
