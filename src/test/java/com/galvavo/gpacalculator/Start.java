/*
 * Finds the launcher activity through PackageManager, builds it with that launch intent, then
 * walks its content view depth-first and prints each view. A Toolbar prints its title and menu
 * titles, a TextView prints its text or bracketed hint, and other ViewGroups recurse in child
 * order.
 */
package com.galvavo.gpacalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its manifest's launcher entry and prints what its first
 * screen shows: mvn -q test -Dtest=Start. Not named *Test, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher entry, and the next line would then
        // throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException unless the class is an Activity, and gives
        // buildActivity a typed class.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Checked before ViewGroup because a Toolbar is itself a ViewGroup; its children are never
        // walked.
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            System.out.println("title: " + toolbar.getTitle());
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("menu: " + menu.getItem(i).getTitle());
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit texts are TextViews too, so an empty field shows its hint in
            // brackets instead of a blank line.
            boolean hintShows = text.length() == 0 && text.getHint() != null;
            System.out.println(hintShows ? "[" + text.getHint() + "]" : text.getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
