/*
 * Hosts the app's pages: initViews finds the nav host inside the container and ties the bottom
 * navigation to the host's controller.
 */
package com.cymevia.princessesskins.activities;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.binding.MainBinding;
import app.skins.base.BaseBindingActivity;

import com.cymevia.princesseskins.R;

/**
 * The main screen: the bottom navigation switches the pages of the nav host.
 */
public final class MainActivity extends BaseBindingActivity<MainBinding> {

    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    public void initViews() {
        // The container has created its NavHostFragment while the layout was inflated.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        NavController navController = navHost.getNavController();
        // From here on, NavigationUI navigates to the destination whose id matches a tapped menu
        // item and checks the menu item that matches each new destination, so menu ids must equal
        // destination ids.
        NavigationUI.setupWithNavController(getBinding().bottomNavigation, navController);
    }
}
