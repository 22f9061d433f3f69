/*
 * SearchProductActivity shows the home layout and sends its drawer and fashion buttons through
 * onClick to DrawerActivity and FashionActivity. The floating menu is bound on create and bound
 * again on each resume. Unlike the screens it leads to, it does not override onBackPressed, so no
 * dialog appears here.
 */
package co.dratelix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

/**
 * Home screen, the one the app starts on. Being home, back leaves the app without asking.
 */
public class SearchProductActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        init();
    }

    /**
     * Needs the layout from onCreate first. Both IDs must exist in activity_search_product, or
     * findViewById gives null and the wiring throws.
     */
    private void init() {
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.fashion).setOnClickListener(this);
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
        // Both cases start the new screen on top without finishing this one, so home stays at the
        // bottom of the stack.
        switch (v.getId()) {
            case R.id.drawer:
                startActivity(new Intent(SearchProductActivity.this, DrawerActivity.class));
                break;
            case R.id.fashion:
                startActivity(new Intent(SearchProductActivity.this, FashionActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press closes the floating menu and then gets the superclass's handling
        // unchanged.
        FloatingButton.closeFActionMenu();
        return super.onKeyDown(keyCode, event);
    }

}
