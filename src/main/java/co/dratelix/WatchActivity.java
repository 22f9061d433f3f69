/*
 * Shows a screen whose list, back and drawer taps navigate, with the floating action menu shared
 * through FloatingButton's static fields. Those fields hold one screen's views at a time, so they
 * are bound in onCreate and rebound in onResume. Key presses close the menu, and back shows a
 * dialog choosing between finishing and opening search.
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

public class WatchActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);
        init();
    }

    private void init() {
        findViewById(R.id.list).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.drawer).setOnClickListener(this);
        // Controls are bound first so the dimmer the item handlers hide is assigned before any
        // tap.
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen's setup may have pointed the shared fields at its views; this points them
        // back here.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.drawer:
                startActivity(new Intent(WatchActivity.this, DrawerActivity.class));
                break;
            case R.id.list:
                // List and drawer leave this screen on the back stack beneath the new one.
                startActivity(new Intent(WatchActivity.this, WatchTimexActivity.class));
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
        // Back itself never finishes here; the positive dialog button does.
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
                Intent intent = new Intent(WatchActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
