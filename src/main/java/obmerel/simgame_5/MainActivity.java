/*
 * Main screen of the game: it opens the database, seeds it through Utility.FillDB, loads the item
 * categories and the full doing list, and shows a character picture built from the doing images
 * selected in the categories. LoaderStart builds the picture off the UI thread, on start and again
 * when the makeup or wardrobe screen returns RESULT_OK on request code 1. The DataBaseAdapter
 * field is opened in onCreate, closed in onStop and reopened in onResume and onActivityResult, so
 * each later use follows one of those checks. Each button plays a click sound, then opens another
 * screen or finishes.
 */
package obmerel.simgame_5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends Activity {

    /**
     * Static, so it outlives this instance; setImage reads it through the class name, and its
     * order sets the layer order of the picture.
     */
    public static ItemCategoryList _itemCategoryList = new ItemCategoryList();
    /**
     * setImage looks each selected doing ID up here to get its image resource ID.
     */
    DoingList _cFullList = new DoingList(); //полный список достижений

    ViewGroup container;
	Bitmap _bitmapBack = null; //фон
	Bitmap _bitmapPerson = null; //персонаж
    DataBaseAdapter db;

    RelativeLayout main_relative;
	ImageView _imgViewFon;
	ImageView _imgViewPer;
	
    /**
     * The first PlaySound call releases this initial player before creating one with a sound.
     */
    MediaPlayer player = new MediaPlayer();

    ProgressBar prog_main;

    /**
     * Carries the built drawable from LoaderStart.doInBackground to onPostExecute.
     */
    Drawable d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Opened here and closed in onStop; onResume reopens it when needed.
        db = new DataBaseAdapter(this);
        db.Open();

        main_relative = (RelativeLayout)  findViewById(R.id.mainrelative);

        _imgViewFon = (ImageView) findViewById(R.id.img_fon);
        _imgViewPer = (ImageView) findViewById(R.id.img_per);

        LinearLayout ln_makeup = (LinearLayout)  findViewById(R.id.ln_makeup);
        ln_makeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound(0);
                // Static flag set before launch: false for the makeup button, true for the
                // wardrobe button; both launches use request code 1.
                WarbrobeActivityNew.IsWardrobe=false;
                Intent i = new Intent(MainActivity.this, WarbrobeActivityNew.class);
                startActivityForResult(i, 1);
            }
        });

        LinearLayout ln_wardrobe = (LinearLayout)  findViewById(R.id.ln_wardrobe);
        ln_wardrobe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound(0);
                WarbrobeActivityNew.IsWardrobe=true;
                Intent i = new Intent(MainActivity.this, WarbrobeActivityNew.class);
                startActivityForResult(i, 1);
            }
        });

        LinearLayout ln_donat = (LinearLayout)  findViewById(R.id.ln_donat);
        ln_donat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound(0);
                // Without an active connection it shows a toast and does not open BuyActivity.
                if (!isNetworkAvailable(MainActivity.this)){
                    Toast.makeText(MainActivity.this,R.string.common_google_play_services_network_error_title,Toast.LENGTH_SHORT).show();
                }else{
                    Intent i = new Intent(MainActivity.this, BuyActivity.class);
                    startActivity(i);
                }
            }
        });

        LinearLayout ln_exit = (LinearLayout)  findViewById(R.id.ln_exit);
        ln_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound(0);
                finish();
            }
        });

        container = (LinearLayout)  findViewById(R.id.select_list);

        prog_main = (ProgressBar) findViewById(R.id.prog_main);

        _bitmapBack = null;
        _bitmapPerson = null;

        // Order matters: the database is filled before the lists are read from it, and both lists
        // exist before LoaderStart builds the picture from them.
        Utility.FillDB(this,db);

        _itemCategoryList = ItemCategoryList.GetItemCategoryFullList(this, db);

        _cFullList = DoingList.GetDoingFullList(this,db,false);

        new LoaderStart(this,true).execute();
    }

    public static Bitmap DrawBackGround(Context ctx,Bitmap bit,int resID){
        return BitmapFactory.decodeResource(ctx.getResources(), resID);
    }

	/**
	 * MusicPath 0 selects the default hit sound; any other value is used directly as a raw
	 * resource ID.
	 */
	public void PlaySound(int MusicPath){
		try{
			int audioResID = R.raw.hit;
			if (MusicPath==0){
				audioResID = R.raw.hit;
			}else{
				audioResID = MusicPath;
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Each call releases the last player and creates a new one. MediaPlayer.create returns
            // null on failure, and the catch then skips playback.
            player.release();
            player = MediaPlayer.create(this, audioResID);
			player.start();
		}catch (NullPointerException ex){}
    }

    @Override
    public void onResume() {
        super.onResume();
            // Covers both a null adapter and one that onStop closed.
            if (db==null){
                db = new DataBaseAdapter(this);
                db.Open();
            }else{
                if (!db.IsOpen()){
                    db.Open();
                }
            }

        YandexMetrica.onResumeActivity(this);
    }

    @Override
    public void onStop(){
        db.Close();
        super.onStop();
    }

    @Override
    public void onPause() {
        YandexMetrica.onPauseActivity(this);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one both the makeup and the wardrobe buttons use.
        switch(requestCode) {
            case (1):
                if (db==null){
                    db = new DataBaseAdapter(this);
                    db.Open();
                }else{
                    if (!db.IsOpen()){
                        db.Open();
                    }
                }
                // The database is reopened first because onStop may have closed it while the other
                // screen was shown; only a RESULT_OK return redraws the picture.
                if (resultCode == Activity.RESULT_OK) {
                    new LoaderStart(this,true).execute();
                }
                // Checked on every return from those screens: Appodeal.hide is called when
                // Utility.GetBuyDonat returns more than 1.
                if (Utility.GetBuyDonat(this,db)>1){
                    Appodeal.hide(this, 16);
                }
                break;
        }
    }

    // layers the images of all selected items onto one bitmap
    Bitmap setImage(){
        // Example: with categories A, B and C where A and C have a selection, A's image becomes
        // the base, copied into a mutable ARGB_8888 bitmap so a Canvas can draw on it, and C is
        // drawn over it at 0,0. With no selection the result is null, and any exception also
        // yields null.
        try {
            Bitmap bitmapTemp = null;
            Bitmap newbmap = null;
            Canvas canvas = null;
            for (int i = 0; i < MainActivity._itemCategoryList.size(); i++) {
                    if (MainActivity._itemCategoryList.get(i).getItemCategoryDoingIDSelected() > 0) {
                        // The selected value is a doing ID, turned into an image resource ID
                        // through the full doing list.
                        int dID = DoingList.GetDoingByID(MainActivity._itemCategoryList.get(i).getItemCategoryDoingIDSelected(), _cFullList).getDoingImageID();
                        bitmapTemp = DrawBackGround(this, bitmapTemp, dID);

                        if (canvas == null) {
                            newbmap = bitmapTemp.copy(Bitmap.Config.ARGB_8888, true);
                            canvas = new Canvas(newbmap);
                        } else {
                            canvas.drawBitmap(bitmapTemp, 0, 0, null);
                        }
                    }
                }
            return newbmap;
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the progress bar when constructed, builds the picture in doInBackground, then sets it
     * on the person image and hides the bar in onPostExecute.
     */
    private class LoaderStart extends AsynTaskDialoge {

        boolean isTemp=false;

        public LoaderStart(Activity activity,boolean IsTemp) {
            super(activity, false);
            isTemp=IsTemp;

            prog_main.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object... params) {
            Bitmap bit = setImage();

            // Kept in a field so that onPostExecute, which touches the views, can apply it.
            d = new BitmapDrawable(getResources(), bit);

            return 1;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

                _imgViewPer.setImageDrawable(d);

            prog_main.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * False when there is no active network or it is not connected.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
