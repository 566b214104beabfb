/*
 * An Android screen where the player picks one item per category, sees the selected items layered
 * into a preview image, and buys items that cost too much to pick directly. onCreate opens the
 * database, loads money and items, and builds a horizontal strip of categories and a vertical list
 * of that category's items. Touching a category rebuilds the item list; touching an item either
 * changes the in-memory selection in MainActivity._itemCategoryList and re-renders the preview
 * through LoaderClick, or opens a purchase dialog that runs LoaderBuy. The static _IsProcessing
 * flag is set when a loader is built and cleared in its onPostExecute, and touches are ignored
 * while it is set. OK writes the selections to the database; Cancel reloads them from it, dropping
 * unsaved changes.
 */
package obmerel.simgame_5;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;
import java.util.Iterator;

public class WarbrobeActivityNew extends Activity {
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_CANCEL; an ACTION_UP only acts when it is true.
	 */
	boolean _click = false;
	public static boolean IsWardrobe = true;
	/**
	 * Static, so it is shared by every instance; each loader sets it in its constructor, before
	 * execute(), so touches are ignored from the moment the task is created.
	 */
	private static boolean _IsProcessing = false;
	/**
	 * Player's money balance, loaded from the database in onCreate and written back by LoaderBuy
	 * after a purchase.
	 */
	public static int totalMoney = 0;
	DoingList _cFullList = new DoingList();
	MediaPlayer player = new MediaPlayer();
	ImageView _imgViewFon;
	Drawable d;
	RelativeLayout main_relative;
	ImageView _imgViewItem;
	ProgressBar clickedProgressView;
	ArrayList<Integer> _listScrollPosition = new ArrayList<Integer>();
	ScrollViewExt scrV;
	int selectedItemCategoryID = 0;
	int selectedCategoryID;
	DataBaseAdapter db;
	/**
	 * Pending change to totalMoney: AskBuyItem stores the negative item price here and LoaderBuy
	 * adds it, e.g. 5000 plus -1200 leaves 3800, then resets it to 0.
	 */
	int scoreMoney = 0;
	/**
	 * Price threshold: an item whose negated money value is below this is selected directly,
	 * otherwise the purchase dialog opens.
	 */
	int minimunMoney = 580;
	ProgressBar _progBack;
	double screenInches;
	/**
	 * Created on the UI thread, so messages sent from doInBackground are handled on the UI thread,
	 * where HandleMessage can touch views.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			HandleMessage(msg);
		}
	};
	/**
	 * Kept in a field because the dialog's OK listener reads it after AskBuyItem has returned.
	 */
	DoingInfo doingClickForBuy;
	ViewGroup container;
	ViewGroup containerHor;
	/**
	 * Cached screen height in pixels; 0 means MakeToast has not measured it yet.
	 */
	int heightScreen = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wardrobe);
		_progBack = (ProgressBar) findViewById(R.id.progressBack);

		// Shows an Appodeal ad six seconds after the screen is created.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
                Appodeal.show(WarbrobeActivityNew.this, 16);
			}
		}, 6000);
		db = new DataBaseAdapter(this);
		db.Open();
		// When Utility.GetBuyDonat reports a purchase, the threshold rises to 3,000,000, so almost
		// every item becomes directly selectable.
		if (Utility.GetBuyDonat(this, db) > 0) {
			minimunMoney = 3000000;
		}
		selectedCategoryID = 0;
		main_relative = (RelativeLayout) findViewById(R.id.mainrelative);
		_imgViewItem = (ImageView) findViewById(R.id.img_item);
		_imgViewFon = (ImageView) findViewById(R.id.img_wardrobe);

		totalMoney = Utility.GetTotalMoneyScore(this, db);
		scoreMoney = 0;
		if (IsWardrobe) {
			_imgViewFon.setBackgroundResource(R.drawable.wardrobe_back);
		} else {
			_imgViewFon.setBackgroundResource(R.drawable.s_f1);
		}
		// Alpha runs from 0 to 255, so 60 leaves the background at about a quarter opacity behind
		// the preview.
		_imgViewFon.getBackground().setAlpha(60);

		container = (LinearLayout) findViewById(R.id.select_list);
		containerHor = (LinearLayout) findViewById(R.id.select_list_hor);

		// OK persists every category's selection, reloads the shared list from the database,
		// renders once more and returns RESULT_OK to the caller.
		LinearLayout ln_ok = (LinearLayout) findViewById(R.id.ln_ok);
		ln_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PlaySound(0);
				SaveItemCategorySelected();
				MainActivity._itemCategoryList = ItemCategoryList
						.GetItemCategoryFullList(WarbrobeActivityNew.this, db);
				saveWardrobeImage();
				Intent intent = getIntent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// Cancel reloads the shared list from the database, which discards any selection changed
		// in memory by SetItemCategorySelectedID.
		LinearLayout ln_cancel = (LinearLayout) findViewById(R.id.ln_cancel);
		ln_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PlaySound(0);
				MainActivity._itemCategoryList = ItemCategoryList
						.GetItemCategoryFullList(WarbrobeActivityNew.this, db);
				finish();
			}
		});
		scrV = (ScrollViewExt) findViewById(R.id.dialog_scroll);
        Utility.FillDB(this, db);
		// The full item list is loaded once and reused; FillDoingList and saveWardrobeImage filter
		// and search this copy.
		_cFullList = DoingList.GetDoingFullList(this, db, false);
		selectedCategoryID = 7;
		if (!IsWardrobe)
			selectedCategoryID = 2;
		FillItemCategoryList();
		FillDoingList(selectedCategoryID);

		// Renders the first preview in the background; LoaderStart hides the _progBack spinner
		// when done.
		new LoaderStart(WarbrobeActivityNew.this, true).execute();
	}

	/**
	 * Builds the category strip: inflates one item_category_view per category of the current
	 * screen type, takes the newest child as its row, and tints the first entry as selected. The
	 * list needs at least two entries for the rotation below, and at least one category must
	 * match, because the final line reads child 0.
	 */
	private void FillItemCategoryList() {
		containerHor.removeAllViews();
        ItemCategoryInfo obj;
		ItemCategoryList _cList = ItemCategoryList.GetItemCategoryFullList(
				this, db);
		// move the first two categories to the end of the list
		_cList.add(_cList.get(0));
		_cList.add(_cList.get(1));
		_cList.remove(0);
		_cList.remove(0);
		// Type 2 categories belong to the wardrobe screen and type 1 to the other mode; categories
		// of any other type are skipped.
		int catID = 2;
		if (!IsWardrobe)
			catID = 1;
		if (_cList.size() > 0) {
			for (Iterator<ItemCategoryInfo> iterator = _cList.iterator(); iterator
					.hasNext();) {
				obj = iterator.next();
				if (obj.getItemCategoryType() != catID)
					continue;
				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				if (inflater != null) {
					inflater.inflate(R.layout.item_category_view,
							containerHor);
					// inflate with a parent appends the new layout to containerHor, so the last
					// child is the row just added.
					LinearLayout lnMain = (LinearLayout) containerHor
							.getChildAt(containerHor.getChildCount() - 1);
					FillCategoryPosition(obj, lnMain);
				}
			}
		}
		((ImageView) ((LinearLayout) containerHor.getChildAt(0))
				.getChildAt(0)).setColorFilter(getResources().getColor(R.color.selected_item));
	}

	/**
	 * Rebuilds the item list for one category and records it as selected; the row whose DoingID
	 * equals the category's stored selection gets the selected colour, and every other row has its
	 * background cleared.
	 */
	private void FillDoingList(int ItemCategoryID) {
		selectedItemCategoryID = ItemCategoryID;
		container.removeAllViews();
		DoingList _cList = DoingList.GetDoingListByItemCategoryID(
				ItemCategoryID, _cFullList);
		if (_cList.size() > 0) {
            DoingInfo obj;
            RelativeLayout lnMain;
            for (Iterator<DoingInfo> iterator = _cList.iterator(); iterator
					.hasNext();) {
				obj = iterator.next();

				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (inflater != null) {
					inflater.inflate(R.layout.wardrobe_view,
							container);
					lnMain = (RelativeLayout) container.getChildAt(container
							.getChildCount() - 1);
					FillDoingPosition(obj, lnMain);
					if (ItemCategoryList.GetItemCategoryByID(ItemCategoryID,
							MainActivity._itemCategoryList)
							.getItemCategoryDoingIDSelected() == obj
							.getDoingID())
						lnMain.setBackgroundResource(R.color.selected_item);
					else
						lnMain.setBackgroundResource(0);
				}
			}
		}
	}

	/**
	 * Decodes a resource downscaled by a power of two. The first pass reads only the size; the
	 * loop keeps doubling while both halved sides stay at or above the target. A 1000x800 image
	 * with target 72x72 goes 1, 2, 4, 8, then stops because 1000/8/2 = 62 < 72, giving a 125x100
	 * bitmap. Exceptions are swallowed and give null, but OutOfMemoryError is not an Exception and
	 * still propagates.
	 */
	public static Bitmap decodeFile(Resources res, int _imgID, int WIDTH,
			int HIGHT) {
		Bitmap bitmap = null;
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(res, _imgID, o);

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_WIDTH = WIDTH;
			final int REQUIRED_HIGHT = HIGHT;
			int scale = 1;
			while (o.outWidth / scale / 2 >= REQUIRED_WIDTH
					&& o.outHeight / scale / 2 >= REQUIRED_HIGHT)
				scale *= 2;

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			bitmap = BitmapFactory.decodeResource(res, _imgID, o2);
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Plays a raw sound, with 0 meaning the default hit sound. The previous player is released
	 * before a new one is created, so only one sound plays at a time; a NullPointerException, for
	 * example from a null result of MediaPlayer.create, is ignored.
	 */
	public void PlaySound(int MusicPath) {
		try {
            int i;
			if (MusicPath == 0) {
				i = R.raw.hit;
			} else {
				i = MusicPath;
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.release();
			player = MediaPlayer.create(this, i);
			player.start();
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Reopens the database closed in onStop, or creates the adapter if there is none.
	 */
	public void onResume() {
		super.onResume();
		if (db == null) {
			db = new DataBaseAdapter(this);
			db.Open();
		} else if (db.IsOpen() == false) {
			db.Open();
		}
	}

	public void onStop() {
		db.Close();
		super.onStop();
	}

	/**
	 * Fills one item row: child 0 gets the item's icon, a drawable named after the item's image
	 * resource plus "i"; child 1 is the price marker; the row's touch listener is OnClickPosition.
	 * On OutOfMemoryError the icon is decoded again at about 72x72.
	 */
	private void FillDoingPosition(DoingInfo obj, RelativeLayout lnMain) {
		lnMain.setTag(obj);
		ImageView img = (ImageView) lnMain.getChildAt(0);
		String sName = getResources().getResourceEntryName(obj.getDoingImageID())
				+ "i";
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeResource(
					getResources(),
					getResources().getIdentifier(sName, "drawable",
							getPackageName()));
		} catch (OutOfMemoryError e) {
			bitmap = decodeFile(getResources(), getResources().getIdentifier(
					sName, "drawable", getPackageName()), 72, 72);
		}
		Drawable d = new BitmapDrawable(getResources(), bitmap);
		img.setImageDrawable(d);

		// price
		if (-obj.getDoingMoney() < minimunMoney) {
			// Items below the threshold need no purchase, so their marker's background is removed,
			// e.g. a money value of -500 gives 500 < 580.
			ImageView img2 = (ImageView) lnMain.getChildAt(1);

			img2.setBackgroundResource(0);
		}
		lnMain.setOnTouchListener(OnClickPosition());
	}

	private void FillCategoryPosition(ItemCategoryInfo obj, LinearLayout lnMain) {
		lnMain.setTag(obj);
		ImageView img = (ImageView) lnMain.getChildAt(0);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				obj.getItemCategoryImage());
		Drawable d = new BitmapDrawable(getResources(), bitmap);
		img.setImageDrawable(d);

		lnMain.setOnTouchListener(OnClickInfoCategory());

	}

	/**
	 * Touch handling for the category strip: down tints the icon, up loads that category's items
	 * and moves the tint to this icon, and cancel removes the tint unless this is the selected
	 * category.
	 */
	View.OnTouchListener OnClickInfoCategory() {

		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					if (!_IsProcessing) {
						_click = true; // when down - set to true
						((ImageView) ((LinearLayout) v).getChildAt(0))
								.setColorFilter(getResources().getColor(R.color.selected_item));
					}
					break;
				}
				case MotionEvent.ACTION_UP: {
					if (!_click || _IsProcessing)
						break;
					LinearLayout inClick = (LinearLayout) v;
					ItemCategoryInfo objClick = (ItemCategoryInfo) inClick
							.getTag();

					FillDoingList(objClick.getItemCategoryID()); // Go next
																	// level
					selectedItemCategoryID = objClick.getItemCategoryID();
					ClearColorCategory();
					((ImageView) ((LinearLayout) v).getChildAt(0))
							.setColorFilter(getResources().getColor(R.color.selected_item));
					break;
				}
				case MotionEvent.ACTION_CANCEL: {
					if (!_IsProcessing) {
						LinearLayout inC = (LinearLayout) v;
						ItemCategoryInfo objCancel = (ItemCategoryInfo) inC
								.getTag();
						if (objCancel.getItemCategoryID() != selectedItemCategoryID
								|| selectedItemCategoryID == 0)
							((ImageView) inC.getChildAt(0))
									.setColorFilter(0);
						_click = false;
					}
				}
				default: {
					break;
				}
				}
				// Returning true consumes every event, which the view needs in order to receive
				// the ACTION_UP that follows ACTION_DOWN.
				return true;
			}
		};
	}

	/**
	 * Touch handling for item rows: down highlights the row, up either changes the selection and
	 * re-renders the preview or asks to buy, and cancel clears the highlight.
	 */
	View.OnTouchListener OnClickPosition() {
		return new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					if (!_IsProcessing) {
						_click = true;
						v.setBackgroundResource(R.color.yellow_alpha);

					}
					break;
				}

				case MotionEvent.ACTION_UP: {
					if (!_click || _IsProcessing)
						break;
					v.setBackgroundResource(0);
					if (v.getTag() == null)
						break;
					DoingInfo objClick = (DoingInfo) v.getTag();

					// Cheap item: update the selection, then always re-render, since a deselection
					// changes the preview as well.
					if (-objClick.getDoingMoney() < minimunMoney) {
						if (SetItemCategorySelectedID(
								objClick.getDoingItemCategoryID(),
								objClick.getDoingID())) {
							ClearColor();
							v.setBackgroundResource(R.color.selected_item);

						}

						// Child 2 of an item row is its progress bar, shown by the loader while it
						// runs.
						ProgressBar prog = (ProgressBar) ((RelativeLayout) v)
								.getChildAt(2);
						new LoaderClick(WarbrobeActivityNew.this, true, prog,
								handler).execute();
					} else
						AskBuyItem(objClick, (ProgressBar) ((RelativeLayout) v).getChildAt(2));
					break;

				}
				case MotionEvent.ACTION_CANCEL: {
					if (!_IsProcessing) {
						v.setBackgroundResource(0);
						_click = false;
					}
				}

				default: {
					break;
				}
				}
				return true;
			}
		};
	}

	/**
	 * Changes the selected item of one category in the shared list. Only categories with order 20
	 * or more can be deselected: clicking their current item again sets the selection to 0 and
	 * returns false. Any other click stores the new ID and returns true. If no category has the
	 * ID, nothing changes and false is returned.
	 */
	private boolean SetItemCategorySelectedID(int itemCategoryID,
			int doingIDSelected) {
		boolean needReload = false;
		for (ItemCategoryInfo item : MainActivity._itemCategoryList) {
			if (item.getItemCategoryID() == itemCategoryID) {
				// categories with order >= 20 can be deselected by a second click
				if (item.getItemCategoryDoingIDSelected() == doingIDSelected
						&& item.getItemCategoryOrder() >= 20)
					item.setItemCategoryDoingIDSelected(0);
				else {
					item.setItemCategoryDoingIDSelected(doingIDSelected);
					needReload = true;
				}

				break;
			}
		}
		return needReload;
	}

	/**
	 * Writes every category, including its selected item, to the database through
	 * ItemCategoryList.UpdateItemCategory.
	 */
	private void SaveItemCategorySelected() {
		for (ItemCategoryInfo item : MainActivity._itemCategoryList) {
			ItemCategoryList.UpdateItemCategory(this, item, db);
		}
	}

	/**
	 * Clears the highlight on every item row so only the newly chosen one can be coloured.
	 */
	private void ClearColor() {
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setBackgroundResource(0);

		}
	}

	private void ClearColorCategory() {
		for (int i = 0; i < containerHor.getChildCount(); i++) {

			((ImageView) ((LinearLayout) containerHor.getChildAt(i))
					.getChildAt(0)).setColorFilter(0);
		}
	}

	/**
	 * Completes a confirmed purchase: subtracts the price held in scoreMoney from totalMoney,
	 * saves the balance, increments the item's buy count and saves it, then rebuilds the item list
	 * on the UI thread.
	 */
	private class LoaderBuy extends AsynTaskDialoge {
		DoingInfo objClick;
		Handler mHandler;

		public LoaderBuy(Activity activity, DoingInfo objClick,
				ProgressBar prog, Handler h) {
			super(activity, false);
			_IsProcessing = true;
			this.objClick = objClick;
			mHandler = h;
			clickedProgressView = prog;
		}

		protected Object doInBackground(Object... params) {
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();

			b.putInt("t", 2); // start progress view
			msg.setData(b);
			mHandler.sendMessage(msg);

			// scoreMoney holds the negative price, so adding it lowers the balance; it is reset so
			// a later buy starts from zero.
			totalMoney += scoreMoney;
			Utility.UpdateMoneyTotal(WarbrobeActivityNew.this, totalMoney, db);
			scoreMoney = 0;
			objClick.setDoingBuyCount(objClick.getDoingBuyCount() + 1);
			DoingList.UpdateDoing(WarbrobeActivityNew.this, objClick, db);

			return 1;

		}

		/**
		 * Hides the progress view, refreshes the rows for the current category, and unblocks
		 * touches last.
		 */
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();

			b.putInt("ID", 1); // end progress view
			msg.setData(b);
			mHandler.sendMessage(msg);
			FillDoingList(selectedItemCategoryID);

			_IsProcessing = false;

		}

	}

	/**
	 * Re-renders the preview after a selection change: the bitmap is built off the UI thread, and
	 * the drawable is kept in the shared field d until onPostExecute sets it on _imgViewItem.
	 */
	private class LoaderClick extends AsynTaskDialoge {
		boolean isTemp = false;
		Handler mHandler;

		public LoaderClick(Activity activity, boolean isTemp,
				ProgressBar progressBar, Handler h) {
			super(activity, false);
			_IsProcessing = true;
			this.isTemp = isTemp;
			mHandler = h;
			clickedProgressView = progressBar;
		}

		protected Object doInBackground(Object... params) {
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();

			b.putInt("t", 2); // start progress view
			msg.setData(b);
			mHandler.sendMessage(msg);

			Bitmap bit = saveWardrobeImage();
			d = new BitmapDrawable(getResources(), bit);
			return 1;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			_imgViewItem.setImageDrawable(d);
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();

			b.putInt("ID", 1); // end progress view
			msg.setData(b);
			mHandler.sendMessage(msg);
			_IsProcessing = false;
		}

	}

	/**
	 * First render when the screen opens; it sends no handler messages and hides the full-screen
	 * _progBack spinner instead.
	 */
	private class LoaderStart extends AsynTaskDialoge {
		boolean isTemp = false;

		public LoaderStart(Activity activity, boolean isTemp) {
			super(activity, false);
			_IsProcessing = true;
			this.isTemp = isTemp;
		}

		protected Object doInBackground(Object... params) {
			Bitmap bit = saveWardrobeImage();
			d = new BitmapDrawable(getResources(), bit);
			return 1;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			_imgViewItem.setImageDrawable(d);
			_IsProcessing = false;
			_progBack.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Builds the preview by layering each category's selected item, skipping list index 0 and
	 * categories whose selection is 0. The first selected item gives a mutable ARGB_8888 copy that
	 * becomes the canvas; later items are drawn over it at the top-left corner, so later
	 * categories in the list end up on top. Returns null when nothing is selected or any step
	 * throws.
	 */
	Bitmap saveWardrobeImage() {
		Bitmap _bitmapBack = null;
		Bitmap mutableBitmap = null;
		Canvas canvas = null;
		int idRes;
		try {
			// layer the selected items of every category onto one bitmap
			for (int i = 1; i < MainActivity._itemCategoryList.size(); i++) {
				if (MainActivity._itemCategoryList.get(i)
						.getItemCategoryDoingIDSelected() > 0) {
					idRes = DoingList.GetDoingByID(
							MainActivity._itemCategoryList.get(i)
									.getItemCategoryDoingIDSelected(), _cFullList).getDoingImageID();
					// The previous bitmap is passed back to MainActivity.DrawBackGround along with
					// the new resource ID.
					_bitmapBack = MainActivity.DrawBackGround(this, _bitmapBack, idRes);
					if (canvas == null) {
						mutableBitmap = _bitmapBack.copy(Bitmap.Config.ARGB_8888,
								true);
						canvas = new Canvas(mutableBitmap);
					} else {
						canvas.drawBitmap(_bitmapBack, 0f, 0f, null);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return mutableBitmap;
	}

	/**
	 * Shows clickedProgressView for a message with "t" above 1 and hides it for one with "ID"
	 * above 0; messages are dropped when no progress view is set.
	 */
	private void HandleMessage(Message msg) {

		if (clickedProgressView != null) {
			if (msg.getData().getInt("t", 0) > 1)
				clickedProgressView.setVisibility(View.VISIBLE);
			int ID = msg.getData().getInt("ID", 0);
			if (ID > 0)
				clickedProgressView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows a message in a custom overlay: loads the toast background image, inflates toast_view
	 * into the main layout, sizes the text by message length and screen size, and removes the
	 * overlay when it is touched.
	 */
	private void MakeToast(String message) {
		// Display.getSize is used when present; older platforms without it fall back to getHeight.
		if (heightScreen == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			Point sizeD = new Point();
			try {
				display.getSize(sizeD);
				heightScreen = sizeD.y;

			} catch (NoSuchMethodError e) {
				heightScreen = display.getHeight();
			}
		}
		Bitmap toastBitmap=null;
		try {
			toastBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.toast);
		} catch (OutOfMemoryError e) {
			int sizeTest;
			// Retries at 300, 200, 150, 120, 100 and 85 pixels (600/i) and stops at the first
			// decode that does not run out of memory.
			for (int i = 2; i < 8; i++) {
				try {
					sizeTest = 600 / i;
					toastBitmap = decodeFile(getResources(),
							R.drawable.toast, sizeTest, sizeTest);
					break;
				} catch (OutOfMemoryError e1) {
				}
			}
		}
		Drawable d = new BitmapDrawable(getResources(), toastBitmap);

		LayoutInflater inflater = getLayoutInflater();

		// Инфлейтим наш макет произвольного тоста с помощью созданного выше
		// LayoutInflater
		inflater.inflate(R.layout.toast_view,
				(ViewGroup) findViewById(R.id.mainrelative));

		// The toast layout was just appended to main_relative, so it is the last child; the
		// "toast" tag is how RemoveToast finds it.
		LinearLayout layToast = (LinearLayout) main_relative.getChildAt(main_relative
				.getChildCount() - 1);
		
		layToast.setTag("toast");
		TextView txtToast = (TextView) layToast.findViewById(R.id.toastTxt);
		txtToast.setText(message);
		// Shorter messages get larger text: size is screenInches times a factor, clamped per band,
		// e.g. 10 inches under 35 characters gives 18, raised to 22.
		if (message.length() < 35) {
			int sF = (int) (screenInches * 1.8);
			if (sF < 22)
				sF = 22;
			if (sF > 30)
				sF = 30;
			txtToast.setTextSize(sF);
		} else if (message.length() < 60) {
			int sF = (int) (screenInches * 1.6);
			if (sF < 20)
				sF = 20;
			if (sF > 26)
				sF = 26;
			txtToast.setTextSize(sF);
		} else {
			int sF = (int) (screenInches * 1.2);
			if (sF < 16)
				sF = 16;
			if (sF > 22)
				sF = 22;
			txtToast.setTextSize(sF);
		}
		// One third of the screen height, but never less than 350 pixels, e.g. 1920 gives 640 and
		// 900 gives 350.
		int sizeMsgHeight = heightScreen / 3;
		if (sizeMsgHeight < 350)
			sizeMsgHeight = 350;
		txtToast.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, sizeMsgHeight));
		txtToast.setBackgroundDrawable(d);
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		layToast.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					RemoveToast();
					break;
				}
				default: {
					break;
				}
				}
				return true;
			}
		});
		toast.setView(layToast);

	}

	private boolean RemoveToast() {
		boolean _isHave = false;
		for (int i = 0; i < main_relative.getChildCount(); i++) {
			View vDrag = main_relative.getChildAt(i);

			if (vDrag instanceof LinearLayout) {
				// Tag and literal are the same interned "toast" string, so reference comparison
				// matches views tagged in MakeToast.
				if (vDrag.getTag()!= null && vDrag.getTag().toString() == "toast") {
					main_relative.removeViewAt(i);
					_isHave = true;
				}
			}
		}
		return _isHave;
	}

	/**
	 * Opens a purchase dialog titled with the player's balance and showing the item's icon and
	 * price. OK starts LoaderBuy only when the balance covers the price; otherwise it shows a
	 * toast with the amount needed. Cancel does nothing.
	 */
	void AskBuyItem(DoingInfo doingClick, ProgressBar prog) {
		doingClickForBuy = doingClick;
		clickedProgressView = prog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Groups thousands and swaps the separator for spaces, e.g. 1234567 becomes "1 234 567"
		// where the locale groups with commas.
		String s = String.format("%,d", totalMoney);
		s = s.replace(',', ' ');
		String strTitle = getString(R.string.wantbuy) + " " + s
				+ "$";
		builder.setTitle(strTitle);
		String sName = getResources()
				.getResourceEntryName(doingClickForBuy.getDoingImageID())
				+ "i";
		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.dialog_image_view, null);

		ImageView img = (ImageView) view.findViewById(R.id.dialog_image);
		img.setImageResource(getResources().getIdentifier(sName, "drawable",
				getPackageName()));
		TextView txt = (TextView) view.findViewById(R.id.dialog_text);
		s = String.format("%,d", -doingClick.getDoingMoney());
		s = s.replace(',', ' ');
		s = getString(R.string.price) + "\n" + s;
		txt.setText(s);
		builder.setView(view);
		builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (-doingClickForBuy.getDoingMoney() > totalMoney) {
							String ss = getString(R.string.need_money);
							ss += -doingClickForBuy.getDoingMoney();
							MakeToast(ss);
						} else {
							// Stores the negative price so LoaderBuy can add it to totalMoney.
							scoreMoney = doingClickForBuy.getDoingMoney();
							new LoaderBuy(WarbrobeActivityNew.this,
									doingClickForBuy, clickedProgressView,
									handler).execute();
						}
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
