/*
 * Drives a screen with drawer, back and buyNow buttons alongside the floating action menu whose
 * views FloatingButton keeps in static fields. onCreate inflates and registers listeners, then
 * binds the menu; onResume binds it again because any other screen's setup overwrites those shared
 * fields. Keys close the menu first, and back asks through a dialog.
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

public class SpecificationActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        init();
    }

    private void init() {
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.buyNow).setOnClickListener(this);
        // Must follow setContentView, since the lookups here and in FloatingButton search the
        // inflated layout.
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps closeFActionMenu working on this screen after returning from another.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer:
                startActivity(new Intent(SpecificationActivity.this, DrawerActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.buyNow:
                // BuyNowActivity opens on top; this screen is not finished.
                startActivity(new Intent(SpecificationActivity.this, BuyNowActivity.class));
                break;
        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A no-op when the menu is already closed; the key then goes to normal handling.
        FloatingButton.closeFActionMenu();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Without a super call, back stays on this screen until the dialog's positive button
        // finishes it.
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
                Intent intent = new Intent(SpecificationActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
