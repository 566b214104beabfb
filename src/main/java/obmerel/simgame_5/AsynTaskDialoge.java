package obmerel.simgame_5;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Base of the screens' loaders. With showDialog true a progress dialog covers the activity from
 * onPreExecute until onPostExecute; subclasses that override onPostExecute call super.
 */
public abstract class AsynTaskDialoge extends AsyncTask<Object, Object, Object> {

    private Activity activity;
    private boolean showDialog;
    private ProgressDialog dialog;

    public AsynTaskDialoge(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    protected void onPreExecute() {
        if (showDialog) {
            dialog = ProgressDialog.show(activity, null, null, true);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
