/*
 * Runs a screen whose card, drawer and back taps navigate, with the floating action menu shared
 * through FloatingButton's static fields. onResume is declared before init but runs after
 * onCreate, rebinding the menu and dimmer to this screen each time it comes to the foreground. Key
 * presses close the menu, and back shows a dialog instead of finishing.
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

public class SaveContinueActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_continue);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static fields may still hold another screen's menu, so they are pointed back at this
        // layout.
        FloatingButton.setFloatingButtonControls(this);

    }

    private void init() {
        findViewById(R.id.card).setOnClickListener(this);
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.order).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        // Binding controls before the menu items assigns the dimmer those items' click handlers
        // hide.
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.card:
                // Finishing removes this screen from the back stack, so back from
                // CardDetailActivity skips it.
                startActivity(new Intent(SaveContinueActivity.this, CardDetailActivity.class));
                finish();
                break;
            case R.id.drawer:
                startActivity(new Intent(SaveContinueActivity.this, DrawerActivity.class));
                break;
        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key on after closing so back still reaches onBackPressed.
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
                // Search is started on top without finishing this screen.
                Intent intent = new Intent(SaveContinueActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
