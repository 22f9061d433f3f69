/*
 * Shows a screen whose drawer and list-item taps each open another activity, with the floating
 * action menu state shared through FloatingButton's static fields. The menu and dimmer are bound
 * in onCreate and rebound in onResume, since another screen may have pointed the fields at its own
 * views. Any key closes the menu first; back opens a choice dialog.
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

public class MyOrderActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        init();
    }

    private void init() {
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.list_item).setOnClickListener(this);
        // Controls come first so the dimmer hidden by the menu-item handlers is already assigned.
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding here keeps closeFActionMenu acting on this screen's menu after returning from
        // another screen.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer:
                startActivity(new Intent(MyOrderActivity.this, DrawerActivity.class));
                break;
            case R.id.list_item:
                // Neither case finishes, so back from the started screen returns here.
                startActivity(new Intent(MyOrderActivity.this, MyOrderNextActivity.class));
                break;

        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FloatingButton.closeFActionMenu();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed here without super; only the dialog's positive button finishes the
        // screen.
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
                Intent intent = new Intent(MyOrderActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
