/*
 * A menu screen of links to other screens. Each handled link starts its target and finishes this
 * screen so it does not stay underneath. It extends plain Activity rather than AppCompatActivity
 * and shows the shared floating menu.
 */
package co.dratelix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class DrawerActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawer);
		init();
	}

	private void init() {
		findViewById(R.id.login)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.wishlist)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.contactUs)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.myOrder)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.tuch)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.trackOrder)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.product)
				.setOnClickListener(DrawerActivity.this);
		findViewById(R.id.rateTheApp)
				.setOnClickListener(DrawerActivity.this);
		// setFloatingButtonControls runs here, again in onResume, and on every key press.
		FloatingButton.setFloatingButtonControls(DrawerActivity.this);
		FloatingButton.showFloatingButton(DrawerActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FloatingButton.setFloatingButtonControls(DrawerActivity.this);
	}

	@Override
	public void onClick(View view) {
		// trackOrder, product and rateTheApp have listeners but no case here, so clicking them
		// does nothing.
		switch (view.getId()) {
		case R.id.contactUs:
			startActivity(new Intent(DrawerActivity.this,
					EstoreContactUs.class));
			finish();
			break;
		case R.id.login:
			startActivity(new Intent(DrawerActivity.this, LoginActivity.class));
			finish();
			break;
		case R.id.myOrder:
			startActivity(new Intent(DrawerActivity.this,
					MyOrderActivity.class));
			finish();
			break;
		// tuch only closes this screen, returning to whichever screen opened it.
		case R.id.tuch:
			finish();
			break;
		case R.id.wishlist:
			startActivity(new Intent(DrawerActivity.this,
					WishListActivity.class));
			finish();
			break;

		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the floating menu and then the screen directly, with no confirm dialog.
		FloatingButton.closeFActionMenu();
		finish();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the other screens, a key press reapplies the floating controls instead of closing
		// the menu.
		FloatingButton.setFloatingButtonControls(DrawerActivity.this);
		return super.onKeyDown(keyCode, event);
	}
}
