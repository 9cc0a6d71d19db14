/*
 * Item view for the bottom navigation row. It returns the item layout and default margin resource
 * ids that its NavigationBarItemView base class asks for.
 */
package ui.nav;

import android.content.Context;

import backupandroid.trustboxbackup.com.R;
import com.google.android.material.navigation.NavigationBarItemView;

public class BottomNavigationMenuStyle extends NavigationBarItemView {
    
    public BottomNavigationMenuStyle(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
