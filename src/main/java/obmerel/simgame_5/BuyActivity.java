package obmerel.simgame_5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.Store;

/**
 * Donation screen: its button asks the store to buy the donation. A paid donation raises BuyDonat
 * by one and closes the screen; an unpaid one is not recorded.
 */
public class BuyActivity extends Activity {

    private static final String DONATION = "donat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        findViewById(R.id.ln_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Store.buy(BuyActivity.this, DONATION)) {
                    DataBaseAdapter db = new DataBaseAdapter(BuyActivity.this);
                    db.Open();
                    Utility.UpdateBuyDonat(BuyActivity.this, Utility.GetBuyDonat(BuyActivity.this, db) + 1, db);
                    db.Close();
                    finish();
                } else {
                    Toast.makeText(BuyActivity.this, R.string.buy_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
