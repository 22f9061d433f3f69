/*
 * Drives a screen with two navigation buttons plus the floating action menu shared via
 * FloatingButton's static fields. onCreate inflates the layout, registers this activity as click
 * listener and binds the menu, and onResume rebinds it because those static fields keep only the
 * latest screen's views. Key presses close the menu before normal handling, and back is replaced
 * by a dialog.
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

public class MyOrderNextActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_next);
        init();
    }

    private void init() {
        // The views must exist, so this runs only after setContentView; a missing id would make
        // findViewById return null and the call throw.
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.shopMore).setOnClickListener(this);
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer:
                startActivity(new Intent(MyOrderNextActivity.this, DrawerActivity.class));
                break;
            case R.id.shopMore:
                // Opened without finishing, so this screen stays beneath it.
                startActivity(new Intent(MyOrderNextActivity.this, SpecificationActivity.class));
                break;
        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does nothing when the menu is already closed, so calling it again in onBackPressed has
        // no further effect.
        FloatingButton.closeFActionMenu();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        FloatingButton.closeFActionMenu();
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("E-Store App");
        alertDialog.setIcon(R.mipmap.icon);
        alertDialog.setPositiveButton("PREVIOUS SCREEN", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.setNegativeButton("HOME SCREEN", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This screen is not finished, so search sits above it on the back stack.
                Intent intent = new Intent(MyOrderNextActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
