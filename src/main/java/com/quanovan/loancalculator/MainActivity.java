/*
 * Runs the loan calculator screen: the user picks which of loan amount, interest rate, period or
 * monthly payment to solve for, picks an amortized (EMI) or flat-rate loan, types the other values
 * and taps calculate. The head radio group sets loanMode and locks the field being solved, and the
 * type group sets loanTypeIndex; the calculate handler reads both. That handler checks inputs with
 * validateInputs, solves with solveEmiValue or solveFlatValue, and writes the answer back into its
 * field. It then re-reads the fields to fill the EMI, total interest and total payment boxes. The
 * detail button passes those boxes to the detail screen once the EMI box has text; other buttons
 * and the menu open the comparison, about and contact screens.
 */
package com.quanovan.loancalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import com.quanovan.loancalculator.util.MoneyRounder;

public class MainActivity extends AppCompatActivity {

    /**
     * Set from the index of the checked child in the head radio group, so the order of that
     * group's children in the layout decides the mode; it selects which formula branch runs in
     * both solvers.
     */
    int loanMode; // 0-Balance 1-Interest 2-Tenure 3-Emi
    /**
     * Set from the index of the checked child in the loan type group; 0 takes the amortized branch
     * of the calculate handler and any other value the flat branch.
     */
    int loanTypeIndex; // 0-EMI 1-Flat
    Button calculateButton, detailButton, compareButton, clearButton;
    RadioGroup loanTypeGroup, loanTypeHeadGroup;
    RadioButton selectedLoanType;

    /**
     * Called from the main layout's touch listener so that tapping outside a field dismisses the
     * soft keyboard; HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly by the user.
     */
    protected void hideKeyboard(View view)
    {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Checks that every input the chosen mode needs is filled, skipping the field being solved.
     * The period counts as given when either the year or the month box has text. Returns true at
     * once when all are present; otherwise the first missing field picks the toast, which is shown
     * before returning false. matches("") is true only for an empty string, so a field holding
     * just spaces passes here.
     */
    private boolean validateInputs(int loan, String p, String i, String y, String m, String em)
    {
        boolean isValid = false;
        Toast t;

        if (loan == 0)
        {
            if (i.matches(""))
                t = Toasty.error(this, "Please input interest rate!", Toast.LENGTH_SHORT, true);
            else if (m.matches("")&&y.matches(""))
                t = Toasty.error(this, "Please input period!", Toast.LENGTH_SHORT, true);
            else if (em.matches(""))
                t = Toasty.error(this, "Please monthly payment!", Toast.LENGTH_SHORT, true);
            else
            {
                isValid = true;
                return isValid;
            }
        }

        else if (loan == 1)
        {
            if (p.matches(""))
                t = Toasty.error(this, "Please input loan amount!", Toast.LENGTH_SHORT, true);
            else if (m.matches("")&&y.matches(""))
                t = Toasty.error(this, "Please input period!", Toast.LENGTH_SHORT, true);
            else if (em.matches(""))
                t = Toasty.error(this, "Please monthly payment!", Toast.LENGTH_SHORT, true);
            else
            {
                isValid = true;
                return isValid;
            }
        }

        else if (loan == 2)
        {
            if (p.matches(""))
                t = Toasty.error(this, "Please input loan amount!", Toast.LENGTH_SHORT, true);
            else if (i.matches(""))
                t = Toasty.error(this, "Please input interest rate!", Toast.LENGTH_SHORT, true);
            else if (em.matches(""))
                t = Toasty.error(this, "Please input monthly payment!", Toast.LENGTH_SHORT, true);
            else
            {
                isValid = true;
                return isValid;
            }
        }

        else
        {
            if (p.matches(""))
                t = Toasty.error(this, "Please input loan amount!", Toast.LENGTH_SHORT, true);
            else if (i.matches(""))
                t = Toasty.error(this, "Please input interest rate!", Toast.LENGTH_SHORT, true);
            else if (m.matches("")&&y.matches(""))
                t = Toasty.error(this, "Please input period!", Toast.LENGTH_SHORT, true);
            else
            {
                isValid = true;
                return isValid;
            }
        }

        // Reached only when some branch assigned t, since each successful branch returns before
        // this line.
        t.show();

        return isValid;
    }

    /**
     * Solves one unknown of the amortized loan equation EMI = p*i*(1+i)^n/((1+i)^n-1), with n =
     * 12*y+m months and i the typed percent as a fraction. The result reuses p as its holder
     * whatever the mode: a balance, a percent rate, a month count or a payment.
     */
    private double solveEmiValue(int loanMode, double p, double i, double m, double y, double em)
    {
        // The rate is used as-is per month with no division by 12, so the interest field is read
        // as a monthly percent.
        i /= 100.0d;
        if (loanMode == 0)
        {
            // Present value of n equal payments. Example: em=100, i=1%, n=12 gives
            // 100*(100-88.745), about 1125.51, which the caller then rounds to 1126.
            p = em*(1/i - 1/(i*Math.pow((1+i), (12*y+m))));
        }
        else if (loanMode == 1)
        {
            // bisection search for the monthly rate
            double n1 = 0.0d;
            // The rate has no closed form, so it is narrowed between a lower bound n1 and an upper
            // bound n2 that starts at 1.0 (100% a month).
            double n = 12*y+m;
            // Starting guess from the flat rate: total interest n*em-p spread over p*n, doubled.
            // Example: p=1000, em=88.85, n=12 gives (1066.2-1000)*2/12000, about 0.0110.
            i = (n*em - p)*2/(p*n);
            double n2 = 1.0d;
            while (true)
            {
                double x = Math.pow((1+i),n);
                double z = i*x/(x-1);
                // Payment factor at the current rate minus the target em/p; a positive gap means
                // the guess is too high.
                double a1 = z-em/p;

                // Too high: the guess becomes the new upper bound and the next guess is the
                // midpoint toward n1.
                if(a1>1E-7)
                {
                    n2 = i;
                    i = (i+n1)/2;
                }
                else if (a1<-1E-7)
                {
                    // Too low: the guess becomes the new lower bound and the next guess is the
                    // midpoint toward n2.
                    n1 = i;
                    i = (n2+i)/2;
                }
                else
                {
                    // The loop ends only when the factor is within 1E-7 of em/p; for the example
                    // above it settles near 0.01.
                    break;
                }
            }

            // Converted back to a percent, so the example returns about 1.0.
            p = i*100;
        }

        else if (loanMode==2)
        {
            // Tenure n = ln(em/(em-p*i))/ln(1+i); the payment must exceed one month's interest p*i
            // for the logarithm to be finite. Example: em=100, p=1000, i=0.01 gives
            // 0.10536/0.00995, about 10.59 months.
            double a = Math.log(em/(em-p*i));
            double b = Math.log(i+1);
            p = a / b;
        }

        else
        {
            double m1 = 12*y+m;
            // (1+i)^n; the ratio a/(a-1) times p*i gives the payment. Example: p=1000, i=1%, n=12
            // gives 1.126825/0.126825*10, about 88.85.
            double a = Math.pow((1.0d+i),m1);
            double b = a/(Math.pow((1.0d+i),m1)-1);
            p = p*i*b;
        }


        // Every mode passes through MoneyRounder.round with 2 places, including the month count
        // and the percent rate.
        p = MoneyRounder.round(p,2);

        return p;

    }

    /**
     * Solves one unknown of the flat-rate relation em = p/n + p*i/100, where the interest on the
     * full principal is charged every month. Like the amortized solver it returns the answer in p.
     */
    private double solveFlatValue(int loanMode, double p, double i, double m, double y, double em)
    {
        if (loanMode == 0)
        {
            // Inverts the relation for the principal. Example: em=112, i=1, n=12 gives
            // 112/(0.01+0.08333), which is 1200.
            p = em/(i/100.0d + 1/(12*y+m));
        }
        else if (loanMode==1)
        {
            double x = 1/(12*y+m);
            // Subtracting the principal share 1/n from em/p leaves the monthly rate as a fraction.
            // Example: 112/1200-1/12 is 0.01, returned as 1.0 percent.
            double  y2 = em/p - x;
            p = (y2)*100;
        }
        else if (loanMode==2)
        {
            // Months from principal over the part of the payment left after interest. Example:
            // 1200/(112-12) is 12.
            p = (p)/(em-p*i/100.0d);
        }
        else
        {
            p = p/(12*y+m)+(i/100.0d*p);
        }

        p=MoneyRounder.round(p, 2);

        return p;
    }

    /**
     * Switching off focus and the cursor stops typing into the field while setText from the
     * calculate handler still updates it.
     */
    private void setFieldEditable(EditText field, boolean editable)
    {
        field.setFocusable(editable);
        field.setCursorVisible(editable);
        field.setFocusableInTouchMode(editable);
    }

    @Override
    public void onBackPressed() {

        // A confirmation dialog stands in front of the default back action; the negative button
        // has no listener, so it only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Really Exit ?");
        builder.setMessage("Are you sure you want to exit Loan Calculator...?");
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stop the activity
                MainActivity.super.onBackPressed();
            }

        });

        builder.create().show();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before the content view is set, as a window feature cannot be requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        final RadioButton radio_emi = (RadioButton) findViewById(R.id.radio_emi);
        final RadioButton radio_flat = (RadioButton) findViewById(R.id.radio_flat);

        loanMode = 3;
        loanTypeIndex = 0;

        final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.activity_layout_main);

        final EditText loanAmount = (EditText) findViewById(R.id.input_loan_amount);
        final EditText interest = (EditText) findViewById(R.id.input_interest);
        final EditText period = (EditText) findViewById(R.id.input_period);
        final EditText periodYear = (EditText) findViewById(R.id.input_period_year);
        final EditText monthly = (EditText) findViewById(R.id.input_monthly);

        setFieldEditable(monthly, false);

        final EditText resultEmi = (EditText) findViewById(R.id.input_result_emi);
        final EditText resultTotalInterest = (EditText) findViewById(R.id.input_result_totalinterest);
        final EditText resultTotalPayment = (EditText) findViewById(R.id.input_result_totalpayment);

        calculateButton = (Button) findViewById(R.id.btn_calculate);
        detailButton = (Button) findViewById(R.id.btn_detail);
        compareButton = (Button) findViewById(R.id.btn_compare);

        clearButton = (Button) findViewById(R.id.btn_clear_main);

        loanTypeGroup = (RadioGroup) findViewById(R.id.radio_group_loan_type);
        loanTypeHeadGroup = (RadioGroup) findViewById(R.id.radio_group_loan_type_head);

        TextView textRadio = (TextView) findViewById(R.id.txt_radio);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);


        // Returns false so the touch still reaches any other handler after the keyboard is hidden.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hideKeyboard(v);

                return false;
            }
        });

        // Selecting all text on focus lets a new number replace the old one without deleting it
        // first.
        loanAmount.setSelectAllOnFocus(true);
        interest.setSelectAllOnFocus(true);
        period.setSelectAllOnFocus(true);
        periodYear.setSelectAllOnFocus(true);
        monthly.setSelectAllOnFocus(true);

        // to hide the clear option
        clearButton.setVisibility(View.GONE);


        loanTypeHeadGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // findViewById(i) gives the checked button, and its position in the group becomes
                // the mode; each branch below locks the field that mode solves and unlocks the
                // other four.
                loanMode = loanTypeHeadGroup.indexOfChild(findViewById(i));

                if(loanMode==1)
                {
                    setFieldEditable(interest, false);
                    setFieldEditable(loanAmount, true);
                    setFieldEditable(period, true);
                    setFieldEditable(periodYear, true);
                    setFieldEditable(monthly, true);
                }

                else if(loanMode==0)
                {
                    setFieldEditable(loanAmount, false);
                    setFieldEditable(interest, true);
                    setFieldEditable(period, true);
                    setFieldEditable(periodYear, true);
                    setFieldEditable(monthly, true);
                }

                else if(loanMode==2)
                {
                    // Tenure mode locks both period boxes, since the handler writes years and
                    // months into them.
                    setFieldEditable(period, false);
                    setFieldEditable(periodYear, false);
                    setFieldEditable(loanAmount, true);
                    setFieldEditable(interest, true);
                    setFieldEditable(monthly, true);
                }

                else
                {
                    setFieldEditable(monthly, false);
                    setFieldEditable(loanAmount, true);
                    setFieldEditable(interest, true);
                    setFieldEditable(period, true);
                    setFieldEditable(periodYear, true);
                }
            }
        });

        loanTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                loanTypeIndex = loanTypeGroup.indexOfChild(findViewById(i));

            }
        });


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View activeWindow)
            {
                // reading the values
                String P = loanAmount.getText().toString();
                String I = interest.getText().toString();
                String M = period.getText().toString();
                String Y = periodYear.getText().toString();
                String monthEmi = monthly.getText().toString();

                // validating inputs
                if (!validateInputs(loanMode, P, I, Y, M, monthEmi))
                    return;

                // After validation an empty month or year means zero, so parseDouble never sees an
                // empty string for the period.
                if (M.matches(""))
                    M = "0";

                if (Y.matches(""))
                    Y = "0";

                double p, i, m, y, em;

                if(loanTypeIndex==0)
                {
                    if(loanMode==0) // solve balance
                    {
                        i = Double.parseDouble(I);
                        m = Double.parseDouble(M);
                        y = Double.parseDouble(Y);
                        em = Double.parseDouble(monthEmi);

                        double bal = solveEmiValue(0, 0, i, m, y, em);
                        // The solved balance is rounded again to a whole amount before it is
                        // shown.
                        bal = MoneyRounder.round(bal,0);

                        loanAmount.setText(String.valueOf(bal));

                    }
                    else if(loanMode==1)
                    {
                        p = Double.parseDouble(P);
                        m = Double.parseDouble(M);
                        y = Double.parseDouble(Y);
                        em = Double.parseDouble(monthEmi);

                        double interestVal = solveEmiValue(1, p, 0, m, y, em);

                        interest.setText(String.valueOf(interestVal));

                    }
                    else if(loanMode==2)
                    {
                        p = Double.parseDouble(P);
                        i = Double.parseDouble(I);
                        em = Double.parseDouble(monthEmi);

                        // Passes zero for the period, since this mode computes it.
                        double month = solveEmiValue(2,p,i,0,0,em);

                        int year=0,mon=0;

                        if(month>=12)
                        {
                            // The cast binds before the division, so 25.3 months gives 25/12 = 2
                            // years and 25%12 = 1 month; the fraction of a month is dropped.
                            year=(int)month/12;
                            mon = (int)month%12;
                        }
                        else
                        {
                            mon = (int)month;
                        }

                        periodYear.setText(String.valueOf(year));
                        period.setText(String.valueOf(mon));
                    }
                    else
                    {
                        p = Double.parseDouble(P);
                        i = Double.parseDouble(I);
                        m = Double.parseDouble(M);
                        y = Double.parseDouble(Y);

                        double emi = solveEmiValue(3, p, i, m, y, 0);

                        monthly.setText(String.valueOf(emi));
                    }


                    // The summary re-reads the fields, including the one just written, so the
                    // solved and rounded value feeds it; the period comes from the screen only
                    // when solved, as an empty year or month stays empty there. The EMI is
                    // recomputed from amount, rate and months, so it can differ from a typed
                    // payment. Example: a balance rounded to 1126 at 1% over 12 months gives
                    // 100.04, a total of 1200.48 and interest of 74.48.
                    p = Double.parseDouble(loanAmount.getText().toString());
                    i = Double.parseDouble(interest.getText().toString());
                    y = Double.parseDouble(loanMode==2 ? periodYear.getText().toString() : Y);
                    m = Double.parseDouble(loanMode==2 ? period.getText().toString() : M);
                    em = Double.parseDouble(monthly.getText().toString());

                    // From here the payment is recomputed with the same amortized formula as mode
                    // 3 of solveEmiValue.
                    i = i/100.0d;

                    double fullNum = y*12 + m;
                    double emi = Math.pow((1.0d+i),fullNum);
                    emi = (emi/(Math.pow((1.0d+i), fullNum)-1));
                    emi = p * i * emi;

                    Double emiRounded = MoneyRounder.round(emi, 2);

                    // The total uses the rounded payment times the month count, and total interest
                    // is that total less the principal.
                    Double emiTotal = MoneyRounder.round(emiRounded*fullNum, 2);

                    Double totalInterest  = MoneyRounder.round(emiTotal-p, 2);

                    resultEmi.setText(String.valueOf(emiRounded));
                    resultTotalInterest.setText(String.valueOf(totalInterest));
                    resultTotalPayment.setText(String.valueOf(emiTotal));

                }

                else //flat
                {
                    if (Y.matches(""))
                        Y = "0";
                    if(M.matches(""))
                        M = "0";

                    double pFlat, iFlat, mFlat, yFlat, emFlat;

                    if(loanMode==0)
                    {

                        iFlat = Double.parseDouble(I);
                        mFlat = Double.parseDouble(M);
                        yFlat = Double.parseDouble(Y);
                        emFlat = Double.parseDouble(monthEmi);

                        pFlat = solveFlatValue(0, 0, iFlat, mFlat, yFlat, emFlat);
                        // As in the amortized branch, the balance is rounded to a whole amount
                        // before display.
                        pFlat = MoneyRounder.round(pFlat,0);

                        loanAmount.setText(String.valueOf(pFlat));



                    }
                    else if(loanMode==1)
                    {


                        pFlat = Double.parseDouble(P);
                        mFlat = Double.parseDouble(M);
                        yFlat = Double.parseDouble(Y);
                        emFlat = Double.parseDouble(monthEmi);


                        iFlat = solveFlatValue(1, pFlat, 0, mFlat, yFlat, emFlat);

                        interest.setText(String.valueOf(iFlat));

                    }
                    else if(loanMode==2)
                    {
                        pFlat = Double.parseDouble(P);
                        iFlat = Double.parseDouble(I);
                        emFlat = Double.parseDouble(monthEmi);

                        // Passes zero for the period, since this mode computes it.
                        double month = solveFlatValue(2, pFlat, iFlat, 0, 0, emFlat);

                        int year = 0, mon=0;

                        if (month >= 12)
                        {
                            // Same split as the amortized branch: 12 months exactly gives 1 year
                            // and 0 months.
                            year = (int) month / 12;
                            mon = (int) month % 12;
                        }
                        else
                            mon = (int)month;

                        periodYear.setText(String.valueOf(year));
                        period.setText(String.valueOf(mon));
                    }
                    else
                    {
                        pFlat = Double.parseDouble(P);
                        iFlat = Double.parseDouble(I);
                        mFlat = Double.parseDouble(M);
                        yFlat = Double.parseDouble(Y);

                        emFlat = solveFlatValue(3,pFlat,iFlat,mFlat,yFlat,0);
                        // The payment goes through a second round after the one inside
                        // solveFlatValue.
                        emFlat = MoneyRounder.round(emFlat,2);

                        monthly.setText(String.valueOf(emFlat));
                    }

                    // Re-reads the fields just as the amortized summary does, so a solved value
                    // flows into the totals.
                    pFlat = Double.parseDouble(loanAmount.getText().toString());
                    iFlat = Double.parseDouble(interest.getText().toString());
                    mFlat = Double.parseDouble(loanMode==2 ? period.getText().toString() : M);
                    yFlat = Double.parseDouble(loanMode==2 ? periodYear.getText().toString() : Y);
                    emFlat = Double.parseDouble(monthly.getText().toString());

                    double fullNum = yFlat*12 + mFlat;

                    // Principal share per month plus a full month of interest on the original
                    // principal.
                    double emiFlat = pFlat/fullNum;
                    emiFlat += iFlat/100.0d * (pFlat);

                    Double emiRounded = MoneyRounder.round(emiFlat, 2);
                    // Unlike the amortized branch, the total multiplies the unrounded payment.
                    // Example: 1200 at 1% over 12 months gives 112 a month, 1344 in total and
                    // interest 1200*0.01*12 = 144.
                    Double emiTotal = MoneyRounder.round(emiFlat*fullNum, 2);
                    Double totalInterest  = MoneyRounder.round((pFlat)*iFlat/100.0d*fullNum, 2);

                    resultEmi.setText(String.valueOf(emiRounded));
                    resultTotalInterest.setText(String.valueOf(totalInterest));
                    resultTotalPayment.setText(String.valueOf(emiTotal));

                }

                try {
                    // hiding keypad
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can return null when no view holds focus; the catch lets the
                    // handler carry on to show the clear button.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                catch (Exception e)
                {
                    // do nothing
                }

                // showing the clear button
                clearButton.setVisibility(View.VISIBLE);

            }
        });

        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent loanComparison = new Intent(MainActivity.this, ActivityLoanComparision.class);
                startActivity(loanComparison);

                // The toast shows after the comparison screen is started, not before.
                Toasty.info(MainActivity.this,"WELCOME TO LOAN COMPARISON!", Toast.LENGTH_SHORT, true).show();
            }
        });

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String emi = resultEmi.getText().toString();
                final String P = loanAmount.getText().toString();
                final String I = interest.getText().toString();
                final String M = period.getText().toString();
                final String Y = periodYear.getText().toString();

                if (TextUtils.isEmpty(P)) {
                    loanAmount.setError("Enter Loan Amount");
                    loanAmount.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(I)) {
                    interest.setError("Enter Interest (%)");
                    interest.requestFocus();
                    return;
                }

                // An empty year or month box is filled with 0 and the tap ends there; the next tap
                // then passes this check.
                if (TextUtils.isEmpty(Y)) {
                    periodYear.setText("0");
                    return;
                }
                if (TextUtils.isEmpty(M)) {
                    period.setText("0");
                    return;
                }

                // An empty EMI box means no calculation has filled the results yet, so nothing is
                // opened.
                if (TextUtils.isEmpty(emi)) {
                    Toasty.info(MainActivity.this, "PLEASE CALCULATE LOAN FIRST...!", Toast.LENGTH_SHORT, true).show();
                    return;
                }

                // The texts are passed as strings for the detail screen's header, while the parsed
                // numbers below feed its schedule.
                String PrincipleCheck = loanAmount.getText().toString();
                String InterestCheck = interest.getText().toString();
                String PeriodCheck = period.getText().toString();
                String PeriodYearCheck = periodYear.getText().toString();
                String emiCheck = resultEmi.getText().toString();
                String interestCheck1 = resultTotalInterest.getText().toString();
                String paymentCheck1 = resultTotalPayment.getText().toString();


                // Get the text value
                Double pr = Double.parseDouble(loanAmount.getText().toString());
                Double ri = Double.parseDouble(interest.getText().toString());


                Double nm = Double.parseDouble(period.getText().toString());
                Double ny = Double.parseDouble(periodYear.getText().toString());
                Double detailemi = Double.parseDouble(resultEmi.getText().toString());
                Double detailtointerest = Double.parseDouble(resultTotalInterest.getText().toString());
                Double detailtopayment = Double.parseDouble(resultTotalPayment.getText().toString());
                // parseInt needs whole numbers in the period boxes; tenure mode writes integers,
                // but a typed decimal throws here.
                Integer Month = Integer.parseInt(period.getText().toString());
                Integer Year = Integer.parseInt(periodYear.getText().toString());


                Intent loanDetail = new Intent(MainActivity.this, ActivityLoanDetail.class);

                int selectedId = loanTypeGroup.getCheckedRadioButtonId();
                selectedLoanType = (RadioButton) findViewById(selectedId);
                // Only the exact label "EMI" sends the EMI type; any other label sends FLAT.
                String headRadio = selectedLoanType.getText().toString();
                String radioType;
                if (headRadio.equals("EMI")) {
                    radioType = "EMI";
                } else {
                    radioType = "FLAT";
                }

                // Total months in two forms: as text for the header and as a double for the detail
                // calculation.
                String periodYearMonth = String.valueOf(Year * 12 + Month);
                Double periodMonth = ny * 12 + nm;

                loanDetail.putExtra("radioText", radioType);
                loanDetail.putExtra("PrincipalHead", PrincipleCheck);
                loanDetail.putExtra("InterestHead", InterestCheck);
                loanDetail.putExtra("periodYearMonthString", periodYearMonth);
                loanDetail.putExtra("MonthlyPaymentHead", emiCheck);
                loanDetail.putExtra("ToInterestHead", interestCheck1);
                loanDetail.putExtra("ToPaymentHead", paymentCheck1);


                // for detail calculation
                loanDetail.putExtra("principle", pr);
                loanDetail.putExtra("interest", ri);
                loanDetail.putExtra("period", periodMonth);

                loanDetail.putExtra("detailMonthly", detailemi);
                loanDetail.putExtra("detailToInterest", detailtointerest);
                loanDetail.putExtra("detailToPayment", detailtopayment);
                startActivity(loanDetail);


            }
        });

        // reset button
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset all the inputs and outputs and hide the clear button
                loanAmount.setText("");
                interest.setText("");
                // The period boxes go back to 0 rather than empty, which the detail button's empty
                // checks rely on.
                period.setText("0");
                periodYear.setText("0");
                resultEmi.setText("");
                resultTotalInterest.setText("");
                resultTotalPayment.setText("");
                monthly.setText("");

                loanAmount.requestFocus();

                // Hidden again until the next calculation shows it.
                clearButton.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent;
        switch (item.getItemId())
        {
            case R.id.action_about:
                intent = new Intent(this, ActivityAbout.class);
                startActivity(intent);
                break;
            case R.id.action_contact:
                intent = new Intent(this, ActivityContact.class);
                startActivity(intent);
                break;
        }
        // Returns the superclass result even after starting a screen, so other handlers can still
        // see the item.
        return super.onOptionsItemSelected(item);
    }

}
