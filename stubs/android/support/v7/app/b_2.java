// Stand-in for the support library's alert dialog, which no registry here serves: only the
// builder members this app calls, handing on to the Android framework's AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        public a_2 j(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a_2 f(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 g(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        public a_2 i(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public AlertDialog a() {
            return create();
        }
    }
}
