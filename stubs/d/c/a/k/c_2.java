// Stand-in for the colour picker library's dialog builder (not served here): an AlertDialog with the title and
// buttons set in a.a and a colour wheel (d.c.a.c_2, in c_4) as its content.
package d.c.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c_2 {

    public final Holder a = new Holder();
    public final d.c.a.c_2 c_4;
    private final Context context;
    private CharSequence positiveText;

    public c_2(Context context) {
        this.context = context;
        c_4 = new d.c.a.c_2(context);
    }

    public void e(int colour) {
        c_4.setColor(colour);
    }

    public void f(d.c.a.c_2.b type) {
        // FLOWER is the only wheel type, and the wheel always draws it.
    }

    public void b(CharSequence text, a listener) {
        positiveText = text;
    }

    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(a.a.f)
                .setView(c_4)
                .setNegativeButton(a.a.j, a.a.k);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        return builder.create();
    }

    public static class Holder {
        public final Params a = new Params();
    }

    /**
     * The dialog's title (f) and negative button text (j) and listener (k).
     */
    public static class Params {
        public CharSequence f;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
    }
}
