// Stand-in for the support library's activity base class, which no registry here serves: only
// the members this app calls, handing on to the Android framework's Activity and Toolbar.
package android.support.v7.app;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Toolbar;

public class c_2 extends Activity {

    /** Like the support library, supplies the action bar itself: a Toolbar above the layout. */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a_2 s() {
        return new a_2(getActionBar());
    }
}
