/*
 * Drives the calculator's main screen through Robolectric. Each test fills the inputs, picks which
 * of amount, rate, tenure or monthly payment to solve for, and clicks buttons. It then reads back
 * field text, field errors, toasts and started intents. Screens that the main one starts are built
 * from the captured intent, so the comparison, detail, About and Contact screens see exactly the
 * extras the main screen sent. The same EMI case (1125.51 at 1% for 12 months) and flat case (1200
 * at 1% for 12 months) recur, so expected strings can be traced by hand.
 */
package com.quanovan.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen, started as the launcher starts it, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt before every test, so no input, mode or loan type carries over from one test to the
     * next.
     */
    MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume with a visible window, so
        // its views, action bar and listeners are ready for clicks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Sets all five inputs in this order, and an empty string clears a field; this is how a test
     * leaves the unknown to be solved or a value missing.
     */
    void fill(String amount, String interest, String years, String months, String monthly) {
        field(R.id.input_loan_amount).setText(amount);
        field(R.id.input_interest).setText(interest);
        field(R.id.input_period_year).setText(years);
        field(R.id.input_period).setText(months);
        field(R.id.input_monthly).setText(monthly);
    }

    /** Picks the unknown by its position in the head group: 0 amount, 1 rate, 2 tenure, 3 monthly. */
    void solveFor(int mode) {
        // Clicking the button goes through the same path as a user, so the screen's own mode
        // change and field locking run.
        RadioGroup head = (RadioGroup) activity.findViewById(R.id.radio_group_loan_type_head);
        ((RadioButton) head.getChildAt(mode)).performClick();
    }

    void calculate() {
        activity.findViewById(R.id.btn_calculate).performClick();
    }

    /**
     * Returns the text as displayed, so numbers compare in their printed double form such as 100.0
     * or NaN.
     */
    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void assertResults(String emi, String totalInterest, String totalPayment) {
        assertEquals(emi, text(R.id.input_result_emi));
        assertEquals(totalInterest, text(R.id.input_result_totalinterest));
        assertEquals(totalPayment, text(R.id.input_result_totalpayment));
    }

    @Test
    public void opensWithBarMenuAndMonthlyPaymentUnderEmi() {
        // Runs tasks queued on the main thread during start-up before the bar and its menu are
        // inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportActionBar().isShowing());
        Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals("Loan Calculator", bar.getTitle());
        assertEquals("About", bar.getMenu().findItem(R.id.action_about).getTitle());
        assertEquals("Contact", bar.getMenu().findItem(R.id.action_contact).getTitle());
        // By default the head group's fourth child, the monthly payment, is the unknown. Its field
        // is locked while the inputs stay editable, and the clear button stays hidden until a
        // calculation.
        assertTrue(((RadioButton) ((RadioGroup) activity.findViewById(R.id.radio_group_loan_type_head))
                .getChildAt(3)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_emi)).isChecked());
        assertFalse(field(R.id.input_monthly).isFocusable());
        assertTrue(field(R.id.input_loan_amount).isFocusable());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_clear_main).getVisibility());
    }

    @Test
    public void calculatesEachUnknownUnderEmi() {
        // 0 years and 12 months at 1% a month pays 100.0; the total is 100.0 × 12 = 1200.0 and the
        // interest is 1200.0 − 1125.51 = 74.49.
        fill("1125.51", "1", "0", "12", "");
        calculate();
        assertEquals("100.0", text(R.id.input_monthly));
        assertResults("100.0", "74.49", "1200.0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_clear_main).getVisibility());

        // Months alone, with the year field left empty.
        fill("1125.51", "1", "", "12", "");
        calculate();
        assertResults("100.0", "74.49", "1200.0");

        solveFor(0);
        fill("", "1", "0", "12", "100");
        calculate();
        // The summary works from the amount rounded to whole units.
        assertEquals("1126.0", text(R.id.input_loan_amount));
        assertResults("100.04", "74.48", "1200.48");

        solveFor(1);
        fill("1125.51", "", "0", "12", "100");
        calculate();
        assertEquals("1.0", text(R.id.input_interest));

        // Tenure comes back split, so 12 months reads as 1 year and 0 months.
        solveFor(2);
        fill("1125.51", "1", "", "", "100");
        calculate();
        assertEquals("1", text(R.id.input_period_year));
        assertEquals("0", text(R.id.input_period));
    }

    @Test
    public void calculatesEachUnknownUnderFlat() {
        ((RadioButton) activity.findViewById(R.id.radio_flat)).performClick();
        // Flat interest is 1200 × 0.01 × 12 = 144.0 on the original amount, for a total of 1344.0,
        // or 112.0 a month over 12 months.
        fill("1200", "1", "0", "12", "");
        calculate();
        assertEquals("112.0", text(R.id.input_monthly));
        assertResults("112.0", "144.0", "1344.0");

        // Years alone, with the month field left empty.
        fill("1200", "1", "1", "", "");
        calculate();
        assertResults("112.0", "144.0", "1344.0");

        solveFor(0);
        // 1 year at 112 a month works back to 1200.0, the inverse of the forward case.
        fill("", "1", "1", "0", "112");
        calculate();
        assertEquals("1200.0", text(R.id.input_loan_amount));

        solveFor(1);
        fill("1200", "", "0", "12", "112");
        calculate();
        assertEquals("1.0", text(R.id.input_interest));

        solveFor(2);
        fill("1200", "1", "", "", "112");
        calculate();
        assertEquals("1", text(R.id.input_period_year));
        assertEquals("0", text(R.id.input_period));
        // Solving for tenure also fills the summary, with the same figures as the forward case.
        assertResults("112.0", "144.0", "1344.0");
    }

    @Test
    public void pickingAnUnknownLocksThatFieldAlone() {
        // Indexed by mode, so solved[m] is the field that mode m locks; the mode order visits
        // every mode and ends on the default one.
        int[] solved = {R.id.input_loan_amount, R.id.input_interest, R.id.input_period, R.id.input_monthly};
        for (int mode : new int[] {1, 2, 0, 3}) {
            solveFor(mode);
            for (int other = 0; other < solved.length; other++)
                assertEquals("mode " + mode + ", field " + other, other != mode, field(solved[other]).isFocusable());
            // The year field locks together with the month field, since the two form the tenure.
            assertEquals(mode != 2, field(R.id.input_period_year).isFocusable());
        }
    }

    @Test
    public void missingInputShowsItsToastAndComputesNothing() {
        // Each case leaves out one input that the current mode needs, and the toast names that
        // input.
        fill("", "1", "0", "12", "");
        calculate();
        assertEquals("Please input loan amount!", ShadowToast.getTextOfLatestToast());

        solveFor(2);
        // In tenure mode the monthly payment is an input, so its absence is what gets reported.
        fill("1200", "1", "", "", "");
        calculate();
        assertEquals("Please input monthly payment!", ShadowToast.getTextOfLatestToast());

        solveFor(0);
        fill("", "1", "", "", "100");
        calculate();
        // With both year and month empty, the period counts as missing.
        assertEquals("Please input period!", ShadowToast.getTextOfLatestToast());
        // Nothing was written: the unknown field and the three results keep their empty starting
        // text.
        assertEquals("", text(R.id.input_loan_amount));
        assertResults("", "", "");
    }

    @Test
    public void zeroRateShowsNaNRatherThanStopping() {
        // A zero rate is expected to show NaN in the payment and in all three results, rather than
        // a toast.
        fill("1200", "0", "1", "0", "");
        calculate();
        assertEquals("NaN", text(R.id.input_monthly));
        assertResults("NaN", "NaN", "NaN");
    }

    @Test
    public void clearEmptiesTheFieldsAndHidesItself() {
        fill("1125.51", "1", "1", "0", "");
        calculate();
        // Clear resets both period fields to 0 rather than emptying them, empties the other inputs
        // and the results, and hides the button again.
        activity.findViewById(R.id.btn_clear_main).performClick();
        assertEquals("", text(R.id.input_loan_amount));
        assertEquals("", text(R.id.input_monthly));
        assertEquals("0", text(R.id.input_period_year));
        assertEquals("0", text(R.id.input_period));
        assertResults("", "", "");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_clear_main).getVisibility());
    }

    @Test
    public void detailNeedsItsFieldsAndACalculation() {
        // Details reports problems as field errors, one at a time, amount first and then interest.
        View detail = activity.findViewById(R.id.btn_detail);
        detail.performClick();
        assertEquals("Enter Loan Amount", field(R.id.input_loan_amount).getError().toString());

        fill("1125.51", "", "0", "12", "");
        detail.performClick();
        assertEquals("Enter Interest (%)", field(R.id.input_interest).getError().toString());

        // Valid inputs are not enough on their own: without a prior calculation a toast appears
        // and no screen starts.
        fill("1125.51", "1", "0", "12", "");
        detail.performClick();
        assertEquals("PLEASE CALCULATE LOAN FIRST...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The period is typed in whole years and months, which is how Details reads it.
        fill("1125.51", "1", "", "12", "");
        // Typing with key events rather than setText lets the field's own input handling apply, so
        // the point is dropped and the field reads 15.
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5})
            field(R.id.input_period_year).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        calculate();
        detail.performClick();
        assertEquals("15", text(R.id.input_period_year));
        assertEquals(ActivityLoanDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Calculates with the current inputs, opens Details and builds the detail screen from the
     * intent Robolectric captured; getNextStartedActivity also takes that intent off the queue.
     */
    ActivityLoanDetail openDetail() {
        calculate();
        activity.findViewById(R.id.btn_detail).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLoanDetail.class.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityLoanDetail.class, sent).setup().get();
    }

    @Test
    public void detailShowsTheHeadAndScheduleUnderEmiAndFlat() {
        // 1 year and 0 months shows as 12 months in the head. Row 1 is 11.26 interest on 1125.51
        // and 88.74 principal, leaving 1036.77, and row 12 closes at 0.0.
        fill("1125.51", "1", "1", "0", "");
        ActivityLoanDetail detail = openDetail();
        ListView rows = (ListView) detail.findViewById(R.id.list_detail_schedule);
        assertEquals("Type: EMI\nLoan amount: 1125.51\nInterest (% a month): 1\nPeriod (months): 12"
                + "\nMonthly payment: 100.0\nTotal interest: 74.49\nTotal payment: 1200.0",
                ((TextView) detail.findViewById(R.id.txt_detail_head)).getText().toString());
        assertEquals(12, rows.getCount());
        assertEquals("1   88.74   11.26   1036.77", rows.getItemAtPosition(0));
        assertEquals("12   99.01   0.99   0.0", rows.getItemAtPosition(11));

        ((RadioButton) activity.findViewById(R.id.radio_flat)).performClick();
        // The flat rows repeat 1200 / 12 = 100.0 principal and 1200 × 0.01 = 12.0 interest, with
        // the balance falling by 100 each month.
        fill("1200", "1", "0", "12", "");
        detail = openDetail();
        rows = (ListView) detail.findViewById(R.id.list_detail_schedule);
        assertTrue(((TextView) detail.findViewById(R.id.txt_detail_head)).getText().toString().startsWith("Type: FLAT\n"));
        assertEquals("1   100.0   12.0   1100.0", rows.getItemAtPosition(0));
        assertEquals("12   100.0   12.0   0.0", rows.getItemAtPosition(11));
    }

    @Test
    public void compareOpensTheComparisonScreenWhichComparesTwoLoans() {
        // The button shows a welcome toast and starts the comparison screen, which is built here
        // from that intent.
        activity.findViewById(R.id.btn_compare).performClick();
        assertEquals("WELCOME TO LOAN COMPARISON!", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        ActivityLoanComparision compare = Robolectric.buildActivity(ActivityLoanComparision.class, sent).setup().get();
        // Loan 1 matches the main-screen EMI case, and loan 2 is 1200 at 0.5% for 24 months.
        String[] loans = {"1125.51", "1", "12", "1200", "0.5", "24"};
        int[] ids = {R.id.input_loan1_amount, R.id.input_loan1_interest, R.id.input_loan1_period,
                R.id.input_loan2_amount, R.id.input_loan2_interest, R.id.input_loan2_period};
        for (int k = 0; k < ids.length; k++)
            ((EditText) compare.findViewById(ids[k])).setText(loans[k]);
        compare.findViewById(R.id.btn_compare_loans).performClick();
        assertEquals("Loan 1\nMonthly payment: 100.0\nTotal payment: 1200.0\nTotal interest: 74.49",
                ((TextView) compare.findViewById(R.id.txt_result_loan1)).getText().toString());
        assertEquals("Loan 2\nMonthly payment: 53.18\nTotal payment: 1276.32\nTotal interest: 76.32",
                ((TextView) compare.findViewById(R.id.txt_result_loan2)).getText().toString());

        ((EditText) compare.findViewById(R.id.input_loan2_period)).setText("");
        ((EditText) compare.findViewById(R.id.input_loan1_amount)).setText("1");
        // Loan 2 now lacks a period. Validation stops before anything is written, so loan 1 still
        // shows 100.0 even though its amount changed to 1.
        compare.findViewById(R.id.btn_compare_loans).performClick();
        assertEquals("Please input amount, interest and period of loan 2!", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) compare.findViewById(R.id.txt_result_loan1)).getText().toString().contains("100.0"));
    }

    @Test
    public void menuOpensAboutAndContact() {
        // Each menu item starts its screen; the test builds that screen from the intent and checks
        // only the start of its text.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, sent).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.txt_about)).getText().toString()
                .startsWith("Loan Calculator\nVersion 1.0\n"));

        shadowOf(activity).clickMenuItem(R.id.action_contact);
        sent = shadowOf(activity).getNextStartedActivity();
        ActivityContact contact = Robolectric.buildActivity(ActivityContact.class, sent).setup().get();
        assertTrue(((TextView) contact.findViewById(R.id.txt_contact)).getText().toString()
                .startsWith("Send your questions and suggestions"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens a confirmation dialog instead of finishing at once.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Really Exit ?", title.getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper by the button click before the state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
