// Stand-in for the support library's action bar, which no registry here serves: only the members
// this app calls, handing on to the Android framework's ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a_2 {

    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void v(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void u(boolean useLogo) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
    }

    public void t(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
