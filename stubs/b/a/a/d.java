// Stand-in for the toast library, which no registry here serves: only the members this app calls,
// handing on to the Android framework's Toast. Its icon is left out.
package b.a.a;

import android.content.Context;
import android.widget.Toast;

public class d {

    /** An error toast. */
    public static Toast b(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    /** An information toast. */
    public static Toast c(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
