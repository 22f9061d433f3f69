/*
 * Shows the buy-now screen, sends all its buttons to one click handler and adds the shared
 * floating action menu. Only loginNow, back and drawer do anything: loginNow replaces this screen
 * with the login-now screen, back closes it, and drawer opens the drawer on top of it. Back asks
 * in a dialog whether to return to the previous screen or go to product search.
 */
package co.dratelix;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

public class BuyNowActivity extends AppCompatActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_now);
		findViewById(R.id.loginNow)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.back)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.drawer)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.cart)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.login)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.order)
				.setOnClickListener(BuyNowActivity.this);
		findViewById(R.id.payment)
				.setOnClickListener(BuyNowActivity.this);
		// setFloatingButtonControls runs here and again in onResume, so it repeats each time this
		// screen comes back to the front.
		FloatingButton.setFloatingButtonControls(BuyNowActivity.this);
		FloatingButton.showFloatingButton(BuyNowActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FloatingButton.setFloatingButtonControls(BuyNowActivity.this);
	}

	@Override
	public void onClick(View view) {
		// cart, login, order and payment have listeners but no case here, so clicking them does
		// nothing.
		switch (view.getId()) {
		case R.id.loginNow:
			startActivity(new Intent(BuyNowActivity.this,
					LoginNowActivity.class));
			// Finishing after the start means back from the login-now screen skips this one.
			finish();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.drawer:
			startActivity(new Intent(BuyNowActivity.this, DrawerActivity.class));
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press closes the floating menu before normal key handling runs.
		FloatingButton.closeFActionMenu();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		FloatingButton.closeFActionMenu();
		// super.onBackPressed is never called, so the screen stays until PREVIOUS SCREEN finishes
		// it. HOME SCREEN starts search and leaves this screen on the back stack.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("E-Store App");
		alertDialog.setIcon(R.mipmap.icon);
		alertDialog.setPositiveButton("PREVIOUS SCREEN",
				new DialogInterface.OnClickListener() {
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		alertDialog.setNegativeButton("HOME SCREEN",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(BuyNowActivity.this,
								SearchProductActivity.class);
						startActivity(intent);
					}
				});
		alertDialog.show();
	}
}
