/*
 * Handles a screen with otp, back, close and drawer taps, plus the floating action menu whose
 * views FloatingButton stores in static fields. Setup in onCreate binds those fields and onResume
 * binds them again, since each screen that runs setup overwrites them. Key presses close the menu,
 * and back shows a dialog choosing between finishing and opening search.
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

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        init();
    }

    private void init() {
        // Each registered view routes to onClick, which tells them apart by id.
        findViewById(R.id.otp).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.drawer).setOnClickListener(this);
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this rebinding, closeFActionMenu would act on the views of whichever screen last
        // ran setup.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.otp:
                // Both otp and close finish after starting the next screen, so back from there
                // does not return here.
                startActivity(new Intent(OtpActivity.this, ThankuActivity.class));
                finish();
                break;
            case R.id.close:
                startActivity(new Intent(OtpActivity.this, CardDetailActivity.class));
                finish();
                break;
            case R.id.drawer:
                // Drawer leaves this screen on the back stack.
                startActivity(new Intent(OtpActivity.this, DrawerActivity.class));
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
        // Super is skipped, so the dialog is the only way back finishes this screen.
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
                Intent intent = new Intent(OtpActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
