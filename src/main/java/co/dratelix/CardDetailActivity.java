/*
 * Shows the card-detail screen and adds the shared floating action menu. Its buttons share one
 * click handler: confirmPayment replaces this screen with the OTP screen, back closes it, and
 * drawer opens the drawer on top of it. Back asks in a dialog whether to return to the previous
 * screen or go to product search.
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

public class CardDetailActivity extends AppCompatActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_detail);
		init();
	}

	private void init() {
		findViewById(R.id.confirmPayment)
				.setOnClickListener(CardDetailActivity.this);
		findViewById(R.id.drawer)
				.setOnClickListener(CardDetailActivity.this);
		findViewById(R.id.back)
				.setOnClickListener(CardDetailActivity.this);
		findViewById(R.id.login)
				.setOnClickListener(CardDetailActivity.this);
		// drawer is registered a second time here; this only sets the same listener again.
		findViewById(R.id.drawer)
				.setOnClickListener(CardDetailActivity.this);
		findViewById(R.id.order)
				.setOnClickListener(CardDetailActivity.this);
		// setFloatingButtonControls is repeated in onResume each time this screen comes back to
		// the front.
		FloatingButton.setFloatingButtonControls(CardDetailActivity.this);
		FloatingButton.showFloatingButton(CardDetailActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FloatingButton.setFloatingButtonControls(CardDetailActivity.this);
	}

	@Override
	public void onClick(View view) {
		// login and order have listeners but no case here, so clicking them does nothing.
		switch (view.getId()) {
		case R.id.confirmPayment:
			startActivity(new Intent(CardDetailActivity.this,
					OtpActivity.class));
			// Finishing after the start means back from the OTP screen does not return to the card
			// form.
			finish();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.drawer:
			startActivity(new Intent(CardDetailActivity.this,
					DrawerActivity.class));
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
		// it. HOME SCREEN starts search without finishing this screen.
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
						Intent intent = new Intent(CardDetailActivity.this,
								SearchProductActivity.class);
						startActivity(intent);
					}
				});
		alertDialog.show();
	}
}
