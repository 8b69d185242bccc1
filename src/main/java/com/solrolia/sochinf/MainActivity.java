/*
 * Hosts a Cordova web app and hands the hardware back key to the page's JavaScript. onCreate loads
 * the start page, first moving the task to the background if the launch intent asks for it.
 * onKeyDown turns each accepted back press into a script run in the page, while other keys get the
 * default handling.
 */
package com.solrolia.sochinf;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    private long lastBackEventTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Extras are null when the intent carries none, and a missing flag counts as false.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
             moveTaskToBack(true);
        }

        loadUrl(launchUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

      // The script switches searchView and mySessions to toolbar item 0, exits the app on home,
      // and otherwise calls the controller's goBack.
      String javascriptParaHacerBack = "javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else   { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else     { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }     }}";

      boolean hagoBack = false;

      // A repeat count of zero skips auto-repeat events from a held key.
      if ((keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {

          // Ignore back presses that follow the previous one within 400 ms
          // Only accepted presses reset lastBackEventTime, so presses at 1000, 1300 and 1401 ms
          // run the script at 1000 and 1401.
          if (event.getEventTime() - lastBackEventTime > 400) {
              lastBackEventTime = event.getEventTime();
              hagoBack = true;
          }

              if (hagoBack) {      
                               super.loadUrl(javascriptParaHacerBack);
              }
              // Returning true consumes every back press, even a debounced one, so the default
              // back handling never runs.
              return true;
      }
      else {
          return super.onKeyDown(keyCode, event);
      }
    }

}
