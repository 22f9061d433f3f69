/*
 * ThankuActivity shows the thank-you layout. Its back button finishes the screen and its drawer
 * button opens DrawerActivity, and the floating menu is bound in init and bound again in onResume.
 * Any key closes that menu first. A back press shows a two-button dialog instead of leaving:
 * PREVIOUS SCREEN finishes this screen, and HOME SCREEN starts SearchProductActivity.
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

/**
 * Thank-you screen at the end of checkout.
 */
public class ThankuActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanku);
        init();
    }

    /**
     * Called only after setContentView, whose layout must hold both the back and drawer IDs.
     */
    private void init() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.drawer).setOnClickListener(this);
        FloatingButton.setFloatingButtonControls(this);
        FloatingButton.showFloatingButton(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setFloatingButtonControls is called with this screen again each time it returns to the
        // front, for example after the drawer it opened closes.
        FloatingButton.setFloatingButtonControls(this);
    }

    @Override
    public void onClick(View v) {
        // Only back and drawer are handled here; any other view's click is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.drawer:
                startActivity(new Intent(ThankuActivity.this, DrawerActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FloatingButton.closeFActionMenu();
        // The menu closes for every key code, and the superclass's answer is returned unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        FloatingButton.closeFActionMenu();
        // Replaces the default back handling, so the screen stays unless the dialog's positive
        // button is pressed.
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
                // Starts home on top while this screen remains below it, since nothing here
                // finishes it.
                Intent intent = new Intent(ThankuActivity.this, SearchProductActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
