package co.dratelix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import co.dratelix.Util.Validation;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Keeps the floating action menu views of the activity that last wired them in static fields, so
 * only one screen's menu is tracked at a time. Each screen rebinds them in onCreate and onResume.
 */
public class FloatingButton {
    static FloatingActionMenu floatingActionMenu;
    static FloatingActionButton button1, button2, button3;
    static FrameLayout bckgroundDimmer;


    /**
     * Wires the three menu items of the given activity. The handlers use bckgroundDimmer, which
     * only setFloatingButtonControls assigns, so that method must run first or a tap throws a
     * NullPointerException.
     */
    public static void showFloatingButton(final Activity activity) {


        floatingActionMenu = activity.findViewById(R.id.material_design_android_floating_action_menu);
        button1 = activity.findViewById(R.id.material_design_floating_action_menu_item1);
        button2 = activity.findViewById(R.id.material_design_floating_action_menu_item2);
        button3 = activity.findViewById(R.id.material_design_floating_action_menu_item3);

        // Set click listener for floating action menu items
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing the menu and hiding the dimmer before leaving keeps the menu from still
                // showing open when the user comes back.
                floatingActionMenu.close(true);
                bckgroundDimmer.setVisibility(View.GONE);
                // Check Internet Connection available or not,if internet is not available then
                // show alert
                if (Validation.isConnectingToInternet(activity)) {

                    Intent viewIntent = new Intent(activity, WebViewActivity.class);
                    // The "_visit" value is the only thing that separates this item from button3,
                    // which sends "002" to the same screen.
                    viewIntent.putExtra(Constant.APIService.VISIT_VALUE, "001");
                    activity.startActivity(viewIntent);
                } else {
                    Toast.makeText(activity, "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set click listener for floating action menu items
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                floatingActionMenu.close(true);
                bckgroundDimmer.setVisibility(View.GONE);
                // Unlike the other two items, this one opens without an internet check.
                Intent intent = new Intent(activity, ContactUsActivity.class);
                activity.startActivity(intent);

            }
        });


        // Set click listener for floating action menu items
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                floatingActionMenu.close(true);
                bckgroundDimmer.setVisibility(View.GONE);
                if (Validation.isConnectingToInternet(activity)) {

                    Intent viewIntent = new Intent(activity, WebViewActivity.class);
                    viewIntent.putExtra(Constant.APIService.VISIT_VALUE, "002");
                    activity.startActivity(viewIntent);
                } else {
                    Toast.makeText(activity, "Please connect to internet", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Sets listeners that show or hide the background dimmer with the
     * floating action menu and close the menu when the dimmer is tapped
     *
     * @param activity The activity on which floating action menu is shown
     */
    public static void setFloatingButtonControls(final Activity activity) {
        // Looks the views up again on the given activity because the static fields may still hold
        // another screen's views. For that reason every screen calls this again in onResume.
        bckgroundDimmer = activity.findViewById(R.id.background_dimmer);
        floatingActionMenu = activity.findViewById(R.id.material_design_android_floating_action_menu);
        // Keeps the dimmer's visibility in step with the menu's open state.
        floatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {

            @Override
            public void onMenuToggle(boolean opened) {

                if (opened) {

                    bckgroundDimmer.setVisibility(View.VISIBLE);
                } else {
                    bckgroundDimmer.setVisibility(View.GONE);
                }

            }
        });

        // Tapping the dimmed area outside the menu closes it.
        bckgroundDimmer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                bckgroundDimmer.setVisibility(View.GONE);
                floatingActionMenu.close(true);
            }
        });

    }

    /**
     * Closes the floating action menu if it is open and hides the background dimmer
     */
    public static void closeFActionMenu() {
        // Expects setFloatingButtonControls to have run for the current screen. If the fields are
        // still null, this throws.
        if (floatingActionMenu.isOpened()) {

            floatingActionMenu.close(true);
            bckgroundDimmer.setVisibility(View.GONE);
        }
    }

}
