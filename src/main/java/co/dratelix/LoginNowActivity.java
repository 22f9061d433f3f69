/*
 * Runs a screen whose buttons open other activities, alongside the floating action menu kept in
 * FloatingButton's static fields. Those fields hold one activity's views at a time, so this screen
 * binds them in onCreate and again in onResume. Key presses close the menu first, and back shows a
 * dialog instead of leaving directly.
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

public class LoginNowActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_now);
        init();
    }

    /**
     * Must follow setContentView, since these lookups and those in FloatingButton search the
     * inflated layout.
     */
    private void init() {
        findViewById(R.id.saveContinue).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.payment).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the shared menu and dimmer to this screen's views, which another screen's setup
        // may have replaced.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saveContinue:
                // Finishing after the start drops this screen from the back stack.
                startActivity(new Intent(LoginNowActivity.this, SaveContinueActivity.class));
                finish();
                break;
            case R.id.drawer:
                startActivity(new Intent(LoginNowActivity.this, DrawerActivity.class));
                break;
        }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes an open menu, then passes the key on so back still reaches onBackPressed.
        FloatingButton.closeFActionMenu();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never finishes the screen by itself.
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
                // Search opens without finishing this screen, which stays on the back stack.
                Intent intent = new Intent(LoginNowActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }


}
